/*
 * Hooks the minecart factory to record the player who is creating a minecart. It stores that
 * player in TNTToRocket.PLACING_PLAYER on the current thread so the entity-join handler can tag a
 * TNT minecart with the player's name.
 */
package com.taltezo.tnttorocket.mixin;

import com.taltezo.tnttorocket.TNTToRocket;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(targets = "net.minecraft.world.entity.vehicle.minecart.AbstractMinecart")
public abstract class AbstractMinecartMixin {
    
    // Remember the player placing the minecart (null for a dispenser) for onEntityJoin
    @ModifyVariable(method = "createMinecart", at = @At("HEAD"), argsOnly = true)
    private static Player onCreateMinecart(Player player) {
        // Returning the argument unchanged leaves creation as it was, so the hook is only for its
        // side effect.
        TNTToRocket.PLACING_PLAYER.set(player);
        return player;
    }
}
