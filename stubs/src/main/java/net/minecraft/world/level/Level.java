// Stand-in for Minecraft's Level and the entities it holds; a client's has no server.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level {
    public static final String OVERWORLD = "minecraft:overworld", NETHER = "minecraft:the_nether";
    public final List<Entity> entities = new ArrayList<>();
    private final String dimension;
    private final MinecraftServer server;
    private final RandomSource random = new RandomSource();
    public Level(String dimension, MinecraftServer server) { this.dimension = dimension; this.server = server; }
    public String dimension() { return dimension; }
    public RandomSource getRandom() { return random; }
    public MinecraftServer getServer() { return server; }

    /**
     * Adds an entity again if asked, unlike Minecraft, which refuses an already-present UUID.
     */
    public boolean addFreshEntity(Entity entity) { return !NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity)).isCanceled() && entities.add(entity); }
}
