// Stand-in for Cataclysm's Ignis_Entity: an LLibrary boss.
package com.github.L_Ender.cataclysm.entity.AnimationMonster.BossMonsters;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Ignis_Entity extends LLibrary_Boss_Monster {
    public Ignis_Entity(EntityType t, Level l) { super(t, l); }
}
