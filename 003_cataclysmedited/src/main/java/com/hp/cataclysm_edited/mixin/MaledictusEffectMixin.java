/*
 * Makes canBeAffected on IABoss_monster return true for Maledictus instances, whatever the effect.
 * For other bosses the return value stays unset and the original method runs.
 */
package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.Maledictus.Maledictus_Entity;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IABoss_monster.class)
public abstract class MaledictusEffectMixin {
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowMaledictusEffects(MobEffectInstance effect,
                                                         CallbackInfoReturnable<Boolean> cir) {
        // NetheriteMonstrosityEffectMixin injects into this same method. Each handler sets a value
        // only for its own entity type, so the two do not interfere.
        if ((Object) this instanceof Maledictus_Entity) {
            cir.setReturnValue(true);
        }
    }
}
