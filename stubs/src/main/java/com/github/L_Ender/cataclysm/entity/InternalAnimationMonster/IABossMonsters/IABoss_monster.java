// Stand-in for Cataclysm's IABoss_monster: caps each hit at getDamageCap() (20), refuses every effect.
package com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.IABossMonsters;

import com.github.L_Ender.cataclysm.entity.InternalAnimationMonster.Internal_Animation_Monster;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class IABoss_monster extends Internal_Animation_Monster {
    public IABoss_monster(EntityType t, Level l) { super(t, l); }
    public float getDamageCap() { return 20F; }
    public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, Math.min(amount, getDamageCap())); }
    public boolean m_7301_(MobEffectInstance effect) { return false; }
}
