// Stand-in for AttributesLib's ModifierSourceType: the registered kinds of modifier sources.
package dev.shadowsoffire.attributeslib.client;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public abstract class ModifierSourceType<T> {
    private static final List<ModifierSourceType<?>> TYPES = new ArrayList<>();
    public static <T> ModifierSourceType<T> register(ModifierSourceType<T> type) { TYPES.add(type); return type; }
    public static List<ModifierSourceType<?>> getTypes() { return TYPES; }
    public abstract void extract(LivingEntity entity, BiConsumer<AttributeModifier, ModifierSource<?>> map);
    public abstract int getPriority();
}
