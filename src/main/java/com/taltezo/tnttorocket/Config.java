package com.taltezo.tnttorocket;

/**
 * Declares no members, so there is nothing to implement or read.
 */
public interface Config {
    // No configuration needed - mod is always active on Overworld
}
