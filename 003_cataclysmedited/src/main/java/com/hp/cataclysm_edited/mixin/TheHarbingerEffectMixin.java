/*
 * Makes canBeAffected on The_Harbinger_Entity return true for every effect instance, so its own
 * check never runs.
 */
package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Harbinger_Entity;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(The_Harbinger_Entity.class)
public abstract class TheHarbingerEffectMixin {
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowHarbingerEffects(MobEffectInstance effect,
                                                        CallbackInfoReturnable<Boolean> cir) {
        // No type test is needed, because this mixin targets The_Harbinger_Entity itself rather
        // than a shared boss base class.
        cir.setReturnValue(true);
    }
}
