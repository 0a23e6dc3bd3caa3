// Stand-in for First Aid's DamageablePart: max health capped at 12 while capMaxHealth; current health follows it down.
package ichttt.mods.firstaid.common.damagesystem;

import ichttt.mods.firstaid.FirstAidConfig;
import ichttt.mods.firstaid.api.damagesystem.AbstractDamageablePart;
import ichttt.mods.firstaid.api.enums.EnumPlayerPart;

public class DamageablePart extends AbstractDamageablePart {
    private int maxHealth;
    public DamageablePart(int maxHealth, boolean canCauseDeath, EnumPlayerPart part) { super(maxHealth, canCauseDeath, part); this.maxHealth = maxHealth; }
    public int getMaxHealth() { return maxHealth; }
    public void setMaxHealth(int maxHealth) {
        this.maxHealth = maxHealth > 12 && FirstAidConfig.SERVER.capMaxHealth.get() ? 12 : maxHealth;
        currentHealth = Math.min(currentHealth, this.maxHealth);
    }
}
