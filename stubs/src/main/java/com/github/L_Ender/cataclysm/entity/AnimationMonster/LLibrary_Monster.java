// Stand-in for Cataclysm's LLibrary_Monster: base of its LLibrary-animated monsters.
package com.github.L_Ender.cataclysm.entity.AnimationMonster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class LLibrary_Monster extends Monster {
    public LLibrary_Monster(EntityType t, Level l) { super(t, l); }
}
