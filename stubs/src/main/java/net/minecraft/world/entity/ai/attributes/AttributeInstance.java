// Stand-in for Minecraft 1.20.1's AttributeInstance: a base value plus modifiers, computed as vanilla does.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; this.baseValue = attribute.getDefaultValue(); }

    public Attribute m_22099_() { return attribute; }
    public double m_22115_() { return baseValue; }
    public void m_22100_(double value) { baseValue = value; }

    public Set<AttributeModifier> m_22104_(AttributeModifier.Operation op) {
        Set<AttributeModifier> out = new LinkedHashSet<>();
        modifiers.values().forEach(m -> { if (m.getOperation() == op) out.add(m); });
        return out;
    }
    public Set<AttributeModifier> m_22122_() { return new LinkedHashSet<>(modifiers.values()); }
    /**
     * A modifier with an existing UUID silently replaces the old one; vanilla throws
     * IllegalArgumentException for a modifier already applied.
     */
    public void addTransientModifier(AttributeModifier m) { modifiers.put(m.m_22209_(), m); }
    public void removeModifier(UUID id) { modifiers.remove(id); }

    public double m_22135_() { return m_22137_(); }

    // Base plus additions; then each multiply-base adds base*amount; then each multiply-total multiplies; then sanitized.
    private double m_22137_() {
        double base = m_22115_();
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.ADDITION)) base += m.m_22218_();
        double value = base;
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_BASE)) value += base * m.m_22218_();
        for (AttributeModifier m : m_22104_(AttributeModifier.Operation.MULTIPLY_TOTAL)) value *= 1.0 + m.m_22218_();
        return attribute.m_6740_(value);
    }
}
