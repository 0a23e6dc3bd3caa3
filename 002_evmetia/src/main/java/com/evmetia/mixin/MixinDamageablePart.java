/*
 * Replaces setMaxHealth so a part's maximum is at least 2, at most 12 when capMaxHealth is
 * enabled, and current health is lowered to fit.
 */
package com.evmetia.mixin;

import ichttt.mods.firstaid.FirstAidConfig;
import ichttt.mods.firstaid.api.damagesystem.AbstractDamageablePart;
import ichttt.mods.firstaid.api.enums.EnumPlayerPart;
import ichttt.mods.firstaid.common.damagesystem.DamageablePart;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(value = DamageablePart.class,remap = false)
public abstract class MixinDamageablePart extends AbstractDamageablePart {
    @Shadow
    private int maxHealth;

    public MixinDamageablePart(int maxHealth, boolean canCauseDeath, @NotNull EnumPlayerPart playerPart) {
        super(maxHealth, canCauseDeath, playerPart);
    }

    /**
     * @reason Cap max HP at 12 when capMaxHealth is enabled, with a minimum of 2
     */
    @Overwrite
    public void setMaxHealth(int maxHealth) {
        // Example: 20 with the cap on becomes 12, 20 with it off stays 20, and 1 becomes 2 either
        // way.
        if (maxHealth > 12 && FirstAidConfig.SERVER.capMaxHealth.get())
            maxHealth = 12;
        this.maxHealth = Math.max(2, maxHealth);
        // Current health is only lowered, never raised: a part at 8 health keeps 8 when its
        // maximum goes from 10 to 12.
        this.currentHealth = Math.min( this.currentHealth,this.maxHealth);
    }
}
