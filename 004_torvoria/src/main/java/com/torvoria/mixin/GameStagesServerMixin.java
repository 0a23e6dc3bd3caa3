/*
 * Pushes a player's stage list to their client after each server-side addStage or removeStage call
 * on the Game Stages helper, whether or not anything changed.
 */
package com.torvoria.mixin;

import com.torvoria.network.PacketHandler;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.darkhax.gamestages.GameStageHelper", remap = false)
@Pseudo
public abstract class GameStagesServerMixin {

    @Inject(method = "addStage", at = @At("RETURN"), remap = false)
    private static void lastOneCore$syncAdd(ServerPlayer player, String[] stages, CallbackInfo ci) {
        PacketHandler.syncGameStagesTo(player);
    }

    @Inject(method = "removeStage", at = @At("RETURN"), remap = false)
    private static void lastOneCore$syncRemove(ServerPlayer player, String[] stages, CallbackInfo ci) {
        PacketHandler.syncGameStagesTo(player);
    }
}
