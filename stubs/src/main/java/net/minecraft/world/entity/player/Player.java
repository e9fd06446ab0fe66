// Stand-in for Minecraft's Player: a living entity with a name.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    public Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }

    @Override
    public Component getName() { return Component.literal(name); }
}
