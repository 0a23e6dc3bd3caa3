// Stand-in for Cataclysm's The_Harbinger_Entity: an LLibrary boss refusing effects in its own canBeAffected.
package com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class The_Harbinger_Entity extends LLibrary_Boss_Monster {
    public The_Harbinger_Entity(EntityType t, Level l) { super(t, l); }
    public boolean m_7301_(MobEffectInstance effect) { return false; }
}
