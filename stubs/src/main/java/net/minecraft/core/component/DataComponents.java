// Stand-in for Minecraft's item data component keys.
package net.minecraft.core.component;

/**
 * FIREWORKS is a plain string key here, unlike Minecraft, where it is a DataComponentType.
 */
public class DataComponents {
    public static final String FIREWORKS = "fireworks";
}
