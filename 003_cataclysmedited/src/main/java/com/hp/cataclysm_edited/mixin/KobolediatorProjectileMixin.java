package com.hp.cataclysm_edited.mixin;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.Internal_Animation_Monster;
import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.Kobolediator_Entity;
import com.github.L_Ender.cataclysm.entity.projectile.Poison_Dart_Entity;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/*
 * Allows Kobolediator to take damage from projectiles, and to take damage while it is asleep,
 * by handing such hits straight to the parent hurt(). Other attacks continue to use the default behavior.
 */
@Mixin(Kobolediator_Entity.class)
public abstract class KobolediatorProjectileMixin extends Internal_Animation_Monster {
    /**
     * This constructor is needed only so the class compiles as a subclass, which lets
     * super.m_6469_ resolve to Internal_Animation_Monster.
     */
    protected KobolediatorProjectileMixin(EntityType entityType, Level level) {
        super(entityType, level);
    }

    /**
     * When neither condition holds, the return value is left unset and Kobolediator's original
     * hurt runs as normal.
     */
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void cataclysm_edited$allowProjectilesAndWakeDamage(DamageSource source, float damage, CallbackInfoReturnable<Boolean> cir) {
    	// Poison darts are left to the original hurt handling
    	if (source.m_7640_() instanceof Poison_Dart_Entity) {
	        return;
	    }
    	Kobolediator_Entity entity = (Kobolediator_Entity) (Object) this;
    	// projectile damage skips the projectile block
        boolean removeProjectileBlock =  source.m_269533_(DamageTypeTags.f_268524_);

        // while asleep, damage goes through unless the source carries the excluded tag
        boolean removeSleepInvulnerability = entity.isSleep() && !source.m_269533_(DamageTypeTags.f_268738_);

        // if either are true, call the parent method and return the value
        if (removeProjectileBlock || removeSleepInvulnerability) {
            // The super call skips Kobolediator's own hurt override, so its projectile and sleep
            // checks never run for these hits.
            cir.setReturnValue(super.m_6469_(source, damage));
        }
    }
}
