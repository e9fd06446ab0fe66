// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType type;
    private final Level level;
    private final double x, y, z;
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private boolean removed;
    public Entity(EntityType type, Level level, double x, double y, double z) {
        this.type = type;
        this.level = level;
        this.x = x; this.y = y; this.z = z;
    }
    public EntityType getType() { return type; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public UUID getUUID() { return uuid; }
    public Component getName() { return type.getDescription(); }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean isRemoved() { return removed; }

    /**
     * Removes itself from its level's list directly, unlike Minecraft, where removal goes through
     * the level's entity callbacks.
     */
    public void discard() {
        removed = true;
        level.entities.remove(this);
    }
}
