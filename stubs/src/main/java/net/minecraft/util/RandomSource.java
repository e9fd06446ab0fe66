// Stand-in for Minecraft's random source.
package net.minecraft.util;

public class RandomSource extends java.util.Random {
}
