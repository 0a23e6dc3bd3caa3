// Stand-in for Minecraft 1.20.1's LivingEntity: health, absorption, attributes, effects, equipment, death.
package net.minecraft.world.entity;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, absorption;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Only max health exists at first; vanilla fills the map from the type's registered
        // default attributes.
        attributes.add(Attributes.MAX_HEALTH, 20.0);
        health = m_21233_();
    }

    public AttributeMap m_21204_() { return attributes; }
    @Nullable public AttributeInstance m_21051_(Attribute a) { return attributes.getInstance(a); }
    public double getAttributeValue(Attribute a) { return attributes.getValue(a); }

    public float m_21223_() { return health; }
    public void setHealth(float h) { health = Math.max(0F, Math.min(h, m_21233_())); }
    public final float m_21233_() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float m_6103_() { return absorption; }
    public void setAbsorptionAmount(float a) { absorption = Math.max(0F, a); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0F; }

    // Absorption soaks the hit first, then health drops; at 0 health the entity dies.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No armor, effects, invulnerability ticks or Forge attack and hurt events apply here,
        // unlike vanilla.
        if (m_9236_() != null && m_9236_().m_5776_() || !m_6084_()) return false;
        float left = Math.max(amount - absorption, 0F);
        absorption = Math.max(absorption - amount, 0F);
        setHealth(health - left);
        if (health <= 0F) die(source);
        return true;
    }

    /**
     * Posting is all: a cancelled LivingDeathEvent changes nothing, and vanilla's drops and death
     * handling do not happen.
     */
    public void die(DamageSource source) { MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)); }

    public boolean m_7301_(MobEffectInstance effect) { return true; }
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (!m_7301_(effect)) return false;
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }
    public final boolean m_7292_(MobEffectInstance effect) { return m_147207_(effect, null); }
    public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    @Override public Iterable<ItemStack> m_20158_() { return Arrays.stream(EquipmentSlot.values()).map(this::getItemBySlot).toList(); }

    // Forge posts LivingTickEvent at the start of each living entity's tick.
    @Override public void tick() { MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)); }
}
