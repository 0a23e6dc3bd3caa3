// Stand-in for Cataclysm's LLibrary_Boss_Monster: caps each hit at getDamageCap() (20), refuses every effect.
package com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.LLibrary_Monster;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LLibrary_Boss_Monster extends LLibrary_Monster {
    public LLibrary_Boss_Monster(EntityType t, Level l) { super(t, l); }
    public float getDamageCap() { return 20F; }
    public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, Math.min(amount, getDamageCap())); }
    public boolean m_7301_(MobEffectInstance effect) { return false; }
}
