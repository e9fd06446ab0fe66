// Stand-in for Minecraft's item ids.
package net.minecraft.world.item;

public class Items {
    public static final String FIREWORK_ROCKET = "firework_rocket";
}
