/*
 * Syncs stages to the client when a KubeJS stage set reports a real change, finding the set's
 * owning player through reflection.
 */
package com.torvoria.mixin;

import com.torvoria.network.PacketHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "dev.latvian.mods.kubejs.stages.Stages", remap = false)
public abstract class KubeJSStagesMixin {

    @Inject(method = "add", at = @At("RETURN"), remap = false)
    private void lastOneCore$syncAdd(String stage, CallbackInfoReturnable<Boolean> cir) {
        // getReturnValueZ is the boolean result of add, so adding a stage that is already present
        // sends no packet; a null or non-server player also skips the sync.
        if (cir.getReturnValueZ() && this.getPlayer() instanceof ServerPlayer player) {
            PacketHandler.syncGameStagesTo(player);
        }
    }

    @Inject(method = "remove", at = @At("RETURN"), remap = false)
    private void lastOneCore$syncRemove(String stage, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValueZ() && this.getPlayer() instanceof ServerPlayer player) {
            PacketHandler.syncGameStagesTo(player);
        }
    }

    private Player getPlayer() {
        try {
            // getField only sees public fields, looked up on the runtime class; any lookup or
            // access failure yields null.
            return (Player) this.getClass().getField("player").get(this);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }
}
