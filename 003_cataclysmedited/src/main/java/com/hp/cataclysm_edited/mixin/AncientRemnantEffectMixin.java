package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Ancient_Remnant.Ancient_Remnant_Entity;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * This mixin injects at the HEAD of IABoss_monster.canBeAffected() and returns true
 * for any mob that is an Ancient_Remnant_Entity, so effects can be applied to it.
 * Other bosses that extend IABoss_monster keep their original behavior.
 */
@Mixin(IABoss_monster.class)
public abstract class AncientRemnantEffectMixin {
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowAncientRemnantEffects(MobEffectInstance effect,
                                                             CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof Ancient_Remnant_Entity) {
            cir.setReturnValue(true);
        }
    }
}
