// Stand-in for Minecraft's ServerPlayer: keeps the chat lines sent to it.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<String> messages = new ArrayList<>();
    /**
     * Joins the server's player list itself, unlike Minecraft's constructor.
     */
    public ServerPlayer(ServerLevel level, String name) { super(level, name); level.getServer().players.add(this); }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat to " + getName().getString() + "] " + message.getString());
        messages.add(message.getString());
    }
}
