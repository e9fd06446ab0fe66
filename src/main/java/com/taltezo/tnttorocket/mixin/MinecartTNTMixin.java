/*
 * Runs at the start of a TNT minecart's fuse priming. On the server it passes the minecart to
 * handleReplacement, along with the placer name that onEntityJoin stored in its persistent data.
 * When the minecart is replaced, priming is cancelled and the cart never explodes, and a firework
 * appears in its place.
 */
package com.taltezo.tnttorocket.mixin;

import com.taltezo.tnttorocket.TNTToRocket;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.world.entity.vehicle.minecart.MinecartTNT")
public abstract class MinecartTNTMixin {
    
    @Inject(method = "primeFuse", at = @At("HEAD"), cancellable = true)
    private void onPrimeFuse(CallbackInfo ci) {
        Entity entity = (Entity)(Object)this;
        Level world = entity.level();
        
        // On a client level nothing is intercepted and priming goes ahead unchanged.
        if (world instanceof ServerLevel) {
            String placer = null;
            if (entity.getPersistentData().contains("TNTToRocket_Placer")) {
                // getString yields an Optional here. A missing value becomes null, and
                // handleReplacement then reports "Redstone/Unbekannt", because its owner fallback
                // applies only to primed TNT.
                placer = entity.getPersistentData().getString("TNTToRocket_Placer").orElse(null);
            }
            
            // Only cancel the fuse when the minecart was actually replaced
            if (TNTToRocket.handleReplacement(entity, world, placer)) {
                ci.cancel();
            }
        }
    }
}
