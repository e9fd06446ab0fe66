/*
 * Replaces TNT in the Overworld with a randomly styled firework rocket on the server. Primed TNT
 * is caught as it joins a level. TNT minecarts are caught when their fuse is primed, through a
 * mixin. Both paths go through handleReplacement, which discards the entity, spawns a firework
 * where it stood, writes to the server log and to logs/tnttorocket.log, and messages every online
 * operator. A thread-local carries the placing player from the minecart-creation mixin to
 * onEntityJoin, which stores that player's name on the minecart so the fuse handler can report it
 * later.
 */
package com.taltezo.tnttorocket;

import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.FireworkExplosion;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

import org.slf4j.Logger;

@Mod(TNTToRocket.MODID)
public class TNTToRocket {
    public static final String MODID = "tnttorocket";
    public static final Logger LOGGER = LogUtils.getLogger();
    
    // Thread-local to store the placing player for mixin access
    public static final ThreadLocal<Player> PLACING_PLAYER = new ThreadLocal<>();
    public TNTToRocket(IEventBus modEventBus) {
        LOGGER.info("TNT to Rocket mod initialized! Protecting your builds with fireworks \uD83C\uDF86");
        // Registering the instance on the game bus is what makes onEntityJoin receive
        // EntityJoinLevelEvent.
        NeoForge.EVENT_BUS.register(this);
    }
    
    @SubscribeEvent
    public void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        
        // Handle primed TNT
        if (entity instanceof PrimedTnt) {
            // Passing null lets handleReplacement fall back to the TNT's owner. Cancelling the
            // event matters because the entity was already discarded and a firework spawned in its
            // place.
            if (handleReplacement(entity, entity.level(), null)) {
                event.setCanceled(true);
            }
        }
        // Store TNT minecart placer
        else if (BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()).getPath().equals("tnt_minecart")) {
            Player placer = PLACING_PLAYER.get();
            if (placer != null) {
                // We use the player's name for better identification in logs and messages
                entity.getPersistentData().putString("TNTToRocket_Placer", placer.getName().getString());
            }
        }
        // The thread-local is cleared after every join, whatever the entity. A player recorded by
        // createMinecart is therefore never attached to a later, unrelated minecart on this
        // thread.
        PLACING_PLAYER.remove();
    }
    
    /**
     * Returns true only on a ServerLevel in the Overworld for an entity not yet removed, and only
     * then is the entity discarded. Callers rely on this result to cancel the vanilla behaviour,
     * so a false result leaves the TNT working normally.
     */
    public static boolean handleReplacement(Entity entity, Level world, String knownIgniter) {
        if (world instanceof ServerLevel) {
            // Only replace in Overworld
            if (world.dimension() != Level.OVERWORLD) {
                return false;
            }
            
            // Check if already removed/discarded
            if (entity.isRemoved()) return false;
            
            // The German fallback appears in both the log file and the operator messages when
            // there is no known igniter and no owner.
            String igniterName = knownIgniter != null ? knownIgniter : "Redstone/Unbekannt";
            
            // If not known (not from player interaction or tracking), try to get owner (for PrimedTnt)
            if (knownIgniter == null && entity instanceof PrimedTnt tnt) {
                LivingEntity owner = tnt.getOwner();
                if (owner != null) igniterName = owner.getName().getString();
            }
            
            // The position is read before discard so the firework appears in the same spot. The
            // int casts below truncate toward zero, so x = -3.7 is reported as -3.
            double x = entity.getX();
            double y = entity.getY();
            double z = entity.getZ();
            
            // Remove the entity
            entity.discard();
            
            // Spawn firework rocket
            ItemStack fireworkStack = createRandomFirework(world.getRandom());
            FireworkRocketEntity firework = new FireworkRocketEntity(world, x, y, z, fireworkStack);
            world.addFreshEntity(firework);
            
            // The type description is still readable after discard and becomes the name shown, for
            // example for primed TNT versus a TNT minecart.
            String entityName = entity.getType().getDescription().getString();
            LOGGER.info("[TNTToRocket] Replaced {} (ignited by {}) with a firework at ({}, {}, {})", 
                        entityName, igniterName, (int)x, (int)y, (int)z);
            
            MinecraftServer server = world.getServer();
            if (server != null) {
                String worldName = server.getWorldData().getLevelName();
                
                // Save to log file
                saveLogEntry(worldName, igniterName, x, y, z, entityName);
                
                // Send message to all OPs with location
                for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                    // The operator check runs for each online player, so players without operator
                    // status get no message.
                    if (server.getPlayerList().isOp(new NameAndId(player.getUUID(), player.getName().getString()))) {
                        player.sendSystemMessage(Component.literal("[TNTToRocket][" + worldName + "] " + entityName + " gezündet von " + igniterName + 
                                " bei (" + (int)x + ", " + (int)y + ", " + (int)z + ") — Zeit: " + getCurrentTime()));
                    }
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Picks any explosion shape with equal chance. It then adds 1 to 3 main colours and 0 to 2
     * fade colours, each a random 24-bit RGB value from 0x000000 to 0xFFFFFF, and gives trail and
     * twinkle a 50% chance each.
     */
    private static ItemStack createRandomFirework(RandomSource random) {
        FireworkExplosion.Shape[] shapes = FireworkExplosion.Shape.values();
        FireworkExplosion.Shape randomShape = shapes[random.nextInt(shapes.length)];
        
        IntList colors = new IntArrayList();
        int colorCount = 1 + random.nextInt(3);
        for (int i = 0; i < colorCount; i++) {
            colors.add(random.nextInt(0x1000000));
        }
        
        IntList fadeColors = new IntArrayList();
        int fadeCount = random.nextInt(3);
        for (int i = 0; i < fadeCount; i++) {
            fadeColors.add(random.nextInt(0x1000000));
        }
        
        boolean hasTrail = random.nextBoolean();
        boolean hasTwinkle = random.nextBoolean();
        
        FireworkExplosion explosion = new FireworkExplosion(
            randomShape,
            colors,
            fadeColors,
            hasTrail,
            hasTwinkle
        );
        
        // nextInt(3) yields 0 to 2, so the flight duration is 1, 2 or 3.
        byte flightDuration = (byte) (1 + random.nextInt(3));
        Fireworks fireworks = new Fireworks(flightDuration, List.of(explosion));
        
        ItemStack stack = new ItemStack(Items.FIREWORK_ROCKET);
        // The rocket entity is built from this stack, so the explosion settings come from this
        // component.
        stack.set(DataComponents.FIREWORKS, fireworks);
        return stack;
    }
    
    private static String getCurrentTime() {
        // Uses the local clock of the server process, and the same format serves both the log file
        // and chat.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return LocalDateTime.now().format(formatter);
    }
    
    /**
     * The relative path resolves against the server's working directory. An IOException is only
     * logged, so a failed write never undoes a replacement that has already happened.
     */
    private static void saveLogEntry(String worldName, String playerName, double x, double y, double z, String entityName) {
        String logEntry = "[" + getCurrentTime() + "] [" + worldName + "] " + entityName + " replaced by " + playerName + " at (" +
                (int)x + ", " + (int)y + ", " + (int)z + ")\n";
        Path logPath = Path.of("logs/tnttorocket.log");
        
        try {
            if (!Files.exists(logPath)) {
                Files.createDirectories(logPath.getParent());
                Files.createFile(logPath);
            }
            // APPEND without CREATE fails on a missing file, which is why the file is created
            // first above.
            Files.write(logPath, logEntry.getBytes(), StandardOpenOption.APPEND);
        } catch (IOException e) {
            LOGGER.error("[TNTToRocket] Failed to write log entry: {}", e.getMessage());
        }
    }
}
