// Stand-in for Minecraft's registries: an entity type is its own key.
package net.minecraft.core.registries;

import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final BuiltInRegistries ENTITY_TYPE = new BuiltInRegistries();

    public EntityType getKey(EntityType type) { return type; }
}
