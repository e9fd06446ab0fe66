// Stand-in for Minecraft's EntityType: an id path and a description.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

/**
 * Holds its own id path, which Minecraft keeps in registry keys.
 */
public record EntityType(String getPath, Component getDescription) {
    public static final EntityType TNT = new EntityType("tnt", Component.literal("Primed TNT"));
    public static final EntityType TNT_MINECART = new EntityType("tnt_minecart", Component.literal("Minecart with TNT"));
    public static final EntityType FIREWORK_ROCKET = new EntityType("firework_rocket", Component.literal("Firework Rocket"));
    public static final EntityType PLAYER = new EntityType("player", Component.literal("Player"));
}
