// Stand-in for Puffish Attributes' DynamicEntityAttribute: an attribute whose modifiers make its value, clamped to [min, max].
package net.puffish.attributesmod.api;

public class DynamicEntityAttribute extends net.minecraft.world.entity.ai.attributes.Attribute {
    private final double min, max;
    public DynamicEntityAttribute(String descriptionId, double fallback, double min, double max) { super(descriptionId, fallback); this.min = min; this.max = max; }
    public double m_6740_(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
