// Stand-in for Cataclysm's Kobolediator_Entity: blocks projectiles, ignores damage while asleep.
package com.github.L_Ender.cataclysm.entity.InternalAnimationMonster;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Kobolediator_Entity extends Internal_Animation_Monster {
    private boolean sleep;
    public Kobolediator_Entity(EntityType t, Level l) { super(t, l); }
    public boolean isSleep() { return sleep; }
    public void setSleep(boolean sleep) { this.sleep = sleep; }
    public boolean m_6469_(DamageSource source, float amount) {
        if (sleep && !source.m_269533_(DamageTypeTags.f_268738_) || source.m_269533_(DamageTypeTags.f_268524_)) return false;
        return super.m_6469_(source, amount);
    }
}
