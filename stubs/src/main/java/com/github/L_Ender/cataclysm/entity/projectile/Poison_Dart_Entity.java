// Stand-in for Cataclysm's Poison_Dart_Entity: the Kobolds' dart.
package com.github.L_Ender.cataclysm.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Poison_Dart_Entity extends Entity {
    public Poison_Dart_Entity(EntityType<? extends Poison_Dart_Entity> t, Level l) { super(t, l); }
}
