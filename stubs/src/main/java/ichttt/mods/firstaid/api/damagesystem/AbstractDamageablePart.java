// Stand-in for First Aid's AbstractDamageablePart: a body part with current health.
package ichttt.mods.firstaid.api.damagesystem;

import ichttt.mods.firstaid.api.enums.EnumPlayerPart;

/**
 * First Aid's class also declares abstract damage and heal methods, which this one lacks.
 */
public abstract class AbstractDamageablePart {
    public final boolean canCauseDeath;
    public final EnumPlayerPart part;
    public float currentHealth;
    public AbstractDamageablePart(int maxHealth, boolean canCauseDeath, EnumPlayerPart playerPart) { currentHealth = maxHealth; this.canCauseDeath = canCauseDeath; part = playerPart; }
    public abstract int getMaxHealth();
    public abstract void setMaxHealth(int maxHealth);
}
