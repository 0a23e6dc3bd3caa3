/*
 * Redirects the GameStageHelper.hasStage calls in a shop entry type's canExecute and howMany
 * methods to GameStagesClientState.hasStage, so the purchase check and the count use the same
 * stage lookup as the shop condition.
 */
package com.torvoria.mixin;

import com.torvoria.compat.GameStagesClientState;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "net.sixik.sdmshoprework.forge.shop.type.ShopGameStagesEntryType", remap = false)
public abstract class SDMShopGameStagesEntryMixin {

    /**
     * Full descriptors pin the exact overloads; each hasStage call inside the matched method is
     * replaced, and the passed player is ignored.
     */
    @Redirect(method = "canExecute(Lnet/minecraft/world/entity/player/Player;ZILnet/sixik/sdmshoprework/api/shop/AbstractShopEntry;)Z", at = @At(value = "INVOKE", target = "Lnet/darkhax/gamestages/GameStageHelper;hasStage(Lnet/minecraft/world/entity/player/Player;Ljava/lang/String;)Z"), remap = false)
    private boolean lastOneCore$entryCanExecute(Player ignored, String stage) {
        return GameStagesClientState.hasStage(stage);
    }

    /**
     * howMany needs the same redirect, or its answer could disagree with canExecute.
     */
    @Redirect(method = "howMany(Lnet/minecraft/world/entity/player/Player;ZLnet/sixik/sdmshoprework/api/shop/AbstractShopEntry;)I", at = @At(value = "INVOKE", target = "Lnet/darkhax/gamestages/GameStageHelper;hasStage(Lnet/minecraft/world/entity/player/Player;Ljava/lang/String;)Z"), remap = false)
    private boolean lastOneCore$entryHowMany(Player ignored, String stage) {
        return GameStagesClientState.hasStage(stage);
    }
}
