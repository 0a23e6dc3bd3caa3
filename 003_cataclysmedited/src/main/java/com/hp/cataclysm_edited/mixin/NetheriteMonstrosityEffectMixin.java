/*
 * Makes canBeAffected on IABoss_monster return true for Netherite Monstrosity instances, so every
 * effect is accepted. Any other IABoss_monster subclass falls through to the original check.
 */
package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.NewNetherite_Monstrosity.Netherite_Monstrosity_Entity;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IABoss_monster.class)
public abstract class NetheriteMonstrosityEffectMixin {
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowNetheriteMonstrosityEffects(MobEffectInstance effect,
                                                                   CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is needed because the mixin class and the entity class are
        // unrelated at compile time. A Maledictus instance fails this test and is left to its own
        // handler.
        if ((Object) this instanceof Netherite_Monstrosity_Entity) {
            cir.setReturnValue(true);
        }
    }
}
