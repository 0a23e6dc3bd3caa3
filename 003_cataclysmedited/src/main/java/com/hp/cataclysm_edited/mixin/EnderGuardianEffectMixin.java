/*
 * Makes canBeAffected on LLibrary_Boss_Monster return true for Ender Guardian instances, whatever
 * the effect. For every other subclass the callback sets nothing, so the original check runs as
 * before.
 */
package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.Ender_Guardian_Entity;
import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.LLibrary_Boss_Monster;

import net.minecraft.world.effect.MobEffectInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LLibrary_Boss_Monster.class)
public abstract class EnderGuardianEffectMixin {
    @Inject(method = "canBeAffected", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowEnderGuardianEffects(MobEffectInstance effect,
                                                            CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object lets the compiler accept this instanceof test, because the mixin
        // class is unrelated to the entity class at compile time. At runtime this is the boss
        // instance itself.
        if ((Object) this instanceof Ender_Guardian_Entity) {
            cir.setReturnValue(true);
        }
    }
}
