// The start: constructs the mod as NeoForge does, then lights TNT as the game does.
package example;

import com.taltezo.tnttorocket.TNTToRocket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;

public class Example {
    public static void main(String[] args) {
        new TNTToRocket(BusBuilder.builder().build());
        MinecraftServer server = new MinecraftServer("Example World");
        ServerLevel overworld = new ServerLevel(Level.OVERWORLD, server), nether = new ServerLevel(Level.NETHER, server);
        server.ops.add(new ServerPlayer(overworld, "Alex").getUUID());
        ServerPlayer steve = new ServerPlayer(overworld, "Steve");
        overworld.addFreshEntity(new PrimedTnt(overworld, 10, 64, -5, steve));
        overworld.addFreshEntity(new PrimedTnt(overworld, 20, 70, 8, null));
        nether.addFreshEntity(new PrimedTnt(nether, 1, 40, 2, steve));
        System.out.println("Entities: Overworld " + overworld.entities.size() + ", Nether " + nether.entities.size());
    }
}
