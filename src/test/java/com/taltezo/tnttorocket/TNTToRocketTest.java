/*
 * Checks, through stubbed game objects, that the mod replaces lit TNT and TNT minecarts in the
 * overworld with firework rockets and tells operators who lit them. JUnit builds a new instance
 * per test, so each test gets a fresh server, overworld, nether, operator Alex and plain player
 * Steve, while the mod itself is built once in start. Results are read from the levels' entity
 * lists, the players' recorded chat lines and the log file.
 */
package com.taltezo.tnttorocket;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import org.junit.jupiter.api.*;

class TNTToRocketTest {
    final MinecraftServer server = new MinecraftServer("Test World");
    final ServerLevel overworld = new ServerLevel(Level.OVERWORLD, server), nether = new ServerLevel(Level.NETHER, server);
    final ServerPlayer op = new ServerPlayer(overworld, "Alex"), steve = new ServerPlayer(overworld, "Steve");

    { server.ops.add(op.getUUID()); }

    @BeforeAll
    static void start() {
        new TNTToRocket(BusBuilder.builder().build());
    }

    @Test
    void litTntInOverworldBecomesFirework() throws Exception {
        File log = new File("logs/tnttorocket.log");
        // Only the text appended after this length is checked, so log lines from earlier runs do
        // not matter; a missing log file gives a length of 0.
        long before = log.length();
        PrimedTnt tnt = new PrimedTnt(overworld, 10, 64, -5, steve);
        // False means the join was cancelled, so the TNT stays out and is discarded, and the
        // rocket is then the level's only entity, hence index 0.
        assertFalse(overworld.addFreshEntity(tnt));
        assertTrue(tnt.isRemoved());
        var rocket = (FireworkRocketEntity) overworld.entities.get(0);
        assertEquals(List.of(10.0, 64.0, -5.0), List.of(rocket.getX(), rocket.getY(), rocket.getZ()));
        var fireworks = (Fireworks) rocket.getItem().get(DataComponents.FIREWORKS);
        int flight = fireworks.flightDuration(), colors = fireworks.explosions().get(0).colors().size();
        // Flight duration and colour count are random, so only the range 1 to 3 is checked.
        assertTrue(flight >= 1 && flight <= 3 && colors >= 1 && colors <= 3);
        // Only the operator is told, and in German, while the log gets an English line.
        assertTrue(op.messages.get(0).startsWith("[TNTToRocket][Test World] Primed TNT gezündet von Steve bei (10, 64, -5)"));
        assertTrue(steve.messages.isEmpty());
        assertTrue(Files.readString(log.toPath()).substring((int) before).endsWith("Primed TNT replaced by Steve at (10, 64, -5)\n"));
        // A TNT with no owner is credited to redstone or an unknown source in the operator's
        // second message.
        overworld.addFreshEntity(new PrimedTnt(overworld, 0, 0, 0, null));
        assertTrue(op.messages.get(1).contains("von Redstone/Unbekannt"));
    }

    @Test
    void tntOutsideOverworldOrOnClientIsLeftAlone() {
        // A Level with a null server stands for a client's level.
        for (Level level : List.of(nether, new Level(Level.OVERWORLD, null))) {
            PrimedTnt tnt = new PrimedTnt(level, 0, 0, 0, steve);
            assertTrue(level.addFreshEntity(tnt));
            assertEquals(List.of(tnt), level.entities);
        }
        assertTrue(op.messages.isEmpty());
    }

    // As the mixins do: one stores the placer, the other reads it back; a later cart gets none
    @Test
    void tntMinecartIsCreditedToItsPlacer() {
        TNTToRocket.PLACING_PLAYER.set(steve);
        Entity cart = new Entity(EntityType.TNT_MINECART, overworld, 3, 60, 4), laterCart = new Entity(cart.getType(), nether, 0, 0, 0);
        overworld.addFreshEntity(cart);
        nether.addFreshEntity(laterCart);
        assertFalse(laterCart.getPersistentData().contains("TNTToRocket_Placer"));
        String placer = cart.getPersistentData().getString("TNTToRocket_Placer").orElse(null);
        assertTrue(TNTToRocket.handleReplacement(cart, overworld, placer));
        assertTrue(cart.isRemoved());
        assertEquals(3.0, ((FireworkRocketEntity) overworld.entities.get(0)).getX());
        assertTrue(op.messages.get(0).contains("Minecart with TNT gezündet von Steve"));
        assertFalse(TNTToRocket.handleReplacement(laterCart, nether, placer) || laterCart.isRemoved());
    }
}
