// Stand-in for Minecraft's FireworkRocketEntity: a rocket and the stack it flies as.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Entity {
    private final ItemStack stack;
    public FireworkRocketEntity(Level level, double x, double y, double z, ItemStack stack) { super(EntityType.FIREWORK_ROCKET, level, x, y, z); this.stack = stack; }
    public ItemStack getItem() { return stack; }
}
