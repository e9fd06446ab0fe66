package com.taltezo.tnttorocket.mixin;

public interface AbstractMinecartMixin {
}
