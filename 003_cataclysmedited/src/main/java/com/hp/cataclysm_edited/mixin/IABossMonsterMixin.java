/*
 * Replaces hurt on IABoss_monster with the superclass m_6469_, so the boss's own hurt body never
 * runs. Its result becomes whatever that superclass call returns.
 */
package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters.IABoss_monster;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.Internal_Animation_Monster;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(IABoss_monster.class)
public abstract class IABossMonsterMixin extends Internal_Animation_Monster {
    /**
     * Declared only so the mixin can extend Internal_Animation_Monster and reach its methods
     * through super.
     */
    protected IABossMonsterMixin(EntityType entity, Level level) {
        super(entity, level);
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$disableDamageCaps(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Setting a return value on the cancellable callback ends the original method at its head.
        // The same source and amount are passed on unchanged.
        cir.setReturnValue(super.m_6469_(source, amount));
    }
}
