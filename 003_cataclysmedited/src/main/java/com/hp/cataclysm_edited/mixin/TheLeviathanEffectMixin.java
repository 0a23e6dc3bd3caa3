/*
 * Makes canBeAffected on The_Leviathan_Entity return true for every effect instance, so its own
 * check never runs.
 */
package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan.The_Leviathan_Entity;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(The_Leviathan_Entity.class)
public abstract class TheLeviathanEffectMixin {
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowLeviathanEffects(MobEffectInstance effect,
                                                        CallbackInfoReturnable<Boolean> cir) {
        // Returning at the head cancels the original method on every call. The effect argument is
        // never examined.
        cir.setReturnValue(true);
    }
}
