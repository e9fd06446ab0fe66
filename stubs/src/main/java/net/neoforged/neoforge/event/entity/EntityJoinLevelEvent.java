// Stand-in for NeoForge's EntityJoinLevelEvent: cancelling it keeps the entity out of its level.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.*;

/**
 * This event carries no level, unlike NeoForge's, which also gives the level the entity joins.
 */
public class EntityJoinLevelEvent extends Event implements ICancellableEvent {
    private final Entity entity;
    public EntityJoinLevelEvent(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
}
