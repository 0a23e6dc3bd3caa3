/*
 * Redirects hurt on NewPossessedPaladin to the IAnimatedMonster implementation of m_6469_, with
 * the same source and amount. The boolean that call returns is reported as the paladin's own
 * result.
 */
package com.hp.cataclysm_edited.mixin;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.IAnimatedBoss.PossessedPaladin.NewPossessedPaladin;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMonster;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/*
This mixin is for a Legendary Monsters boss that uses IAnimatedMonster.
Its hurt() is handed straight to the parent, skipping the boss's own damage handling.
*/

@Mixin(NewPossessedPaladin.class)
public abstract class LegendaryMonstersNewPossessedPaladinMixin extends IAnimatedMonster {
    /**
     * Declared only so the mixin can extend IAnimatedMonster and call its methods through super.
     */
    protected LegendaryMonstersNewPossessedPaladinMixin(EntityType<? extends Monster> entityType, Level level) {
        // The cast to raw EntityType drops the wildcard bound, so the argument is accepted by the
        // superclass constructor.
        super((EntityType) entityType, level);
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$removeNewPossessedPaladinDamageImmunities(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Because every call returns here before the paladin's own code, any checks in its hurt
        // are never reached, whatever the damage source.
        cir.setReturnValue(super.m_6469_(source, amount));
    }
}
