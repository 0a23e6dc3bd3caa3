// Stand-in for Cataclysm's Ender_Guardian_Entity: an LLibrary boss.
package com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Ender_Guardian_Entity extends LLibrary_Boss_Monster {
    public Ender_Guardian_Entity(EntityType t, Level l) { super(t, l); }
}
