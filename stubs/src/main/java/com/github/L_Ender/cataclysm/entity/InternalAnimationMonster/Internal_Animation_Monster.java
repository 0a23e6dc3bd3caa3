// Stand-in for Cataclysm's Internal_Animation_Monster: base of its internally animated monsters.
package com.github.L_Ender.cataclysm.entity.InternalAnimationMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Internal_Animation_Monster extends Monster {
    public Internal_Animation_Monster(EntityType t, Level l) { super(t, l); }
}
