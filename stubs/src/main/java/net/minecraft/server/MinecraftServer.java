// Stand-in for the Minecraft server: world name, players and operators.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;

public class MinecraftServer {
    public final List<ServerPlayer> players = new ArrayList<>();
    public final Set<UUID> ops = new HashSet<>();
    private final String levelName;
    public MinecraftServer(String levelName) { this.levelName = levelName; }

    // The server stands in for its world data and its player list.
    public MinecraftServer getWorldData() { return this; }
    public MinecraftServer getPlayerList() { return this; }
    public String getLevelName() { return levelName; }
    public List<ServerPlayer> getPlayers() { return players; }
    public boolean isOp(NameAndId player) { return ops.contains(player.id()); }
}
