// Stand-in for Minecraft's PrimedTnt: lit TNT and who lit it.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
    private final LivingEntity owner;
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) { super(EntityType.TNT, level, x, y, z); this.owner = owner; }
    public LivingEntity getOwner() { return owner; }
}
