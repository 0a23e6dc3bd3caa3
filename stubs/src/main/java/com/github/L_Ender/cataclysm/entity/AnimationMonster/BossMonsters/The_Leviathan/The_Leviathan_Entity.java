// Stand-in for Cataclysm's The_Leviathan_Entity: an LLibrary boss refusing effects in its own canBeAffected.
package com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.The_Leviathan;

import com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters.LLibrary_Boss_Monster;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class The_Leviathan_Entity extends LLibrary_Boss_Monster {
    public The_Leviathan_Entity(EntityType t, Level l) { super(t, l); }
    public boolean m_7301_(MobEffectInstance effect) { return false; }
}
