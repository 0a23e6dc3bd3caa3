/*
 * Makes a shop condition's lock check read stages from GameStagesClientState instead of calling
 * GameStageHelper.hasStage.
 */
package com.torvoria.mixin;

import com.torvoria.compat.GameStagesClientState;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "net.sixik.sdmshoprework.forge.shop.condition.ShopGameStagesCondition", remap = false)
public abstract class SDMShopGameStagesConditionMixin {

    /**
     * Only the hasStage call inside isLocked is replaced, and the player argument is discarded, so
     * the answer is the same for any player passed in.
     */
    @Redirect(method = "isLocked()Z", at = @At(value = "INVOKE", target = "Lnet/darkhax/gamestages/GameStageHelper;hasStage(Lnet/minecraft/world/entity/player/Player;Ljava/lang/String;)Z"), remap = false)
    private boolean lastOneCore$conditionStage(Player ignored, String stage) {
        return GameStagesClientState.hasStage(stage);
    }
}
