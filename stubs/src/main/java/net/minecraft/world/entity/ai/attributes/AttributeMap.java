// Stand-in for Minecraft 1.20.1's AttributeMap: the attribute instances an entity has.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

    // What AttributeSupplier.Builder.add does for the entity type: gives the entity this attribute.
    public AttributeInstance add(Attribute attribute, double baseValue) {
        AttributeInstance inst = attributes.computeIfAbsent(attribute, AttributeInstance::new);
        inst.m_22100_(baseValue);
        return inst;
    }

    @Nullable public AttributeInstance getInstance(Attribute attribute) { return attributes.get(attribute); }
    public double getValue(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return inst.m_22135_();
    }
    public Collection<AttributeInstance> m_22170_() { return attributes.values(); }
}
