/*
 * Replaces hurt on LLibrary_Boss_Monster with the LLibrary_Monster m_6469_, so the boss's own hurt
 * body is skipped for every subclass. EnderGuardianEffectMixin targets the same class but a
 * different method, so the two do not overlap.
 */
package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.LLibrary_Boss_Monster;
import com.github.L_Ender.cataclysm.entity.AnimationMonster.LLibrary_Monster;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LLibrary_Boss_Monster.class)
public abstract class LLibraryBossMonsterMixin extends LLibrary_Monster {
    /**
     * Declared only so the mixin can extend LLibrary_Monster and call its methods through super.
     */
    protected LLibraryBossMonsterMixin(EntityType entity, Level level) {
        super(entity, level);
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$disableDamageCaps(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Returning here at the head cancels the original method. Every damage source and amount
        // goes straight to the parent's handling.
        cir.setReturnValue(super.m_6469_(source, amount));
    }
}
