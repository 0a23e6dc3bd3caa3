/*
 * Intercepts two methods on PosessedPaladinEntity and answers each with the IAnimatedMob version.
 * Effect application goes through m_147207_ and damage through m_6469_, each with its arguments
 * unchanged. The two injections are independent and need no call order.
 */
package com.hp.cataclysm_edited.mixin;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.Mobs.AbandonedCrypt.PosessedPaladinEntity;
import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMob;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/*
This mixin is for a Legendary Monsters boss that uses IAnimatedMob.
Its addEffect() and hurt() are handed straight to the parent, skipping the boss's own handling.
*/

@Mixin(PosessedPaladinEntity.class)
public abstract class LegendaryMonstersOldPossessedPaladinMixin extends IAnimatedMob {
    /**
     * Declared only so the mixin can extend IAnimatedMob and reach its methods through super.
     */
    protected LegendaryMonstersOldPossessedPaladinMixin(EntityType<? extends Monster> entityType, Level level) {
        super((EntityType) entityType, level);
    }

    /**
     * The full descriptor selects the addEffect overload that takes an effect and a source Entity,
     * so only that overload is intercepted.
     */
    @Inject(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;Lnet/minecraft/world/entity/Entity;)Z", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowOldPossessedPaladinEffects(MobEffectInstance effect, Entity source, CallbackInfoReturnable<Boolean> cir) {
        // The effect and its source entity go unchanged to the parent method, and its boolean
        // becomes the paladin's result.
        cir.setReturnValue(super.m_147207_(effect, source));
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$removeOldPossessedPaladinDamageImmunities(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Cancels the original hurt at its head, so the paladin's own damage checks never see the
        // source or amount.
        cir.setReturnValue(super.m_6469_(source, amount));
    }
}
