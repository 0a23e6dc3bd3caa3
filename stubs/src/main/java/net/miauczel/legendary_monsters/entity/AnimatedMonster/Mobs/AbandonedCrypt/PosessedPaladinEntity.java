// Stand-in for Legendary Monsters' old PosessedPaladinEntity: refuses effects given with a source, caps each hit at 10.
package net.miauczel.legendary_monsters.entity.AnimatedMonster.Mobs.AbandonedCrypt;

import net.miauczel.legendary_monsters.entity.AnimatedMonster.OriginClasses.IAnimatedMob;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class PosessedPaladinEntity extends IAnimatedMob {
    public PosessedPaladinEntity(EntityType t, Level l) { super(t, l); }
    public boolean m_147207_(MobEffectInstance effect, Entity source) { return false; }
    public boolean m_6469_(DamageSource source, float amount) { return super.m_6469_(source, Math.min(amount, 10F)); }
}
