/*
 * Builds a map from attribute modifier UUID to skill icon by reading the Pufferfish Skills mod's
 * internal objects through reflection. scan walks the categories, then each definition that has a
 * usable icon, then its rewards, and keeps the UUIDs from rewards whose class name ends in
 * AttributeReward. refresh stores an unmodifiable copy of a fresh scan in a volatile field, and
 * current returns that stored map without scanning. The field helper searches up the class chain
 * for declared, possibly private, fields.
 */
package com.torvoria.compat;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

/**
 * Server-side scanner for PufferfishSkills reward state.
 *
 * <p>Works purely through reflection and stays defensive; if the reward class
 * or fields are not found, the scan simply yields what it collected so far.</p>
 */
public final class SkillAttributeServerBridge {
    /**
     * Starts empty so current returns a map even before the first refresh; it is only ever
     * replaced as a whole.
     */
    private static volatile Map<UUID, SkillAttributeSourceRegistry.Icon> cached = Collections.emptyMap();

    private SkillAttributeServerBridge() {
    }

    public static Map<UUID, SkillAttributeSourceRegistry.Icon> scan() {
        // When puffish_skills is absent, no reflection is attempted and an empty map is returned.
        if (!ModList.get().isLoaded("puffish_skills")) {
            return Collections.emptyMap();
        }
        // Order follows categories and definitions; a UUID seen twice keeps the later icon but
        // stays at the position of its first insertion.
        Map<UUID, SkillAttributeSourceRegistry.Icon> result = new LinkedHashMap<>();
        try {
            Class<?> skillsModClass = Class.forName("net.puffish.skillsmod.SkillsMod");
            // getInstance is static, so invoke takes null as its receiver.
            Object skills = skillsModClass.getMethod("getInstance").invoke(null);
            Object holder = field(skills, "categories");
            // categories must be a holder whose get returns an Optional of a Map; the two checks
            // below return the empty result early if either shape differs.
            Object optional = holder.getClass().getMethod("get").invoke(holder);
            if (!(optional instanceof Optional<?> opt) || opt.isEmpty()) {
                return result;
            }
            Object categories = opt.get();
            if (!(categories instanceof Map<?, ?> map)) {
                return result;
            }
            for (Object category : map.values()) {
                scanCategory(category, result);
            }
        } catch (Throwable ignored) {
            // Pufferfish internals may change; keep whatever was collected.
        }
        return result;
    }

    public static synchronized Map<UUID, SkillAttributeSourceRegistry.Icon> refresh() {
        // synchronized stops two refreshes from interleaving, and because the field is volatile,
        // current sees either the old map or the new one, never a half-built one.
        cached = Collections.unmodifiableMap(new LinkedHashMap<>(scan()));
        return cached;
    }

    public static Map<UUID, SkillAttributeSourceRegistry.Icon> current() {
        return cached;
    }

    private static void scanCategory(Object category, Map<UUID, SkillAttributeSourceRegistry.Icon> out) throws Exception {
        // Each step calls a public no-argument method by name; a missing method throws, which ends
        // the whole scan in scan's catch while keeping entries from earlier categories.
        Object definitions = category.getClass().getMethod("definitions").invoke(category);
        Object all = definitions.getClass().getMethod("getAll").invoke(definitions);
        for (Object definition : (Iterable<?>) all) {
            Object icon = definition.getClass().getMethod("icon").invoke(definition);
            SkillAttributeSourceRegistry.Icon mapped = icon(icon);
            // Definitions whose icon is none of the three handled kinds are skipped, so their
            // rewards' UUIDs are never recorded.
            if (mapped == null) {
                continue;
            }
            Object rewards = definition.getClass().getMethod("rewards").invoke(definition);
            for (Object rewardConfig : (Iterable<?>) rewards) {
                Object reward = rewardConfig.getClass().getMethod("instance").invoke(rewardConfig);
                // Rewards match by class name suffix, so any class ending in AttributeReward, from
                // any package, is read for a uuids field.
                if (!reward.getClass().getName().endsWith("AttributeReward")) {
                    continue;
                }
                Object uuids = field(reward, "uuids");
                // A uuids value that is not iterable, or elements that are not UUIDs, are ignored;
                // field itself throws if no class in the chain declares uuids, which ends the
                // scan.
                if (uuids instanceof Iterable<?> ids) {
                    for (Object id : ids) {
                        if (id instanceof UUID uuid) {
                            out.put(uuid, mapped);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true if {@code reward} carries a true {@code skilljs$compacted}
     * field; a missing field counts as "not compacted".
     */
    private static boolean isCompactedReward(Object reward) {
        try {
            Object value = field(reward, "skilljs$compacted");
            return value instanceof Boolean b && b;
        } catch (Throwable ignored) {
            return false;
        }
    }

    private static SkillAttributeSourceRegistry.Icon icon(Object icon) throws Exception {
        // Kinds match by substring of the simple class name, tested in the order item, effect,
        // texture; for example, a class named FancyItemIcon also takes the item branch.
        String name = icon.getClass().getSimpleName();
        if (name.contains("ItemIcon")) {
            return SkillAttributeSourceRegistry.Icon.item((ItemStack) icon.getClass().getMethod("item").invoke(icon));
        }
        if (name.contains("EffectIcon")) {
            Object effect = icon.getClass().getMethod("effect").invoke(icon);
            var id = BuiltInRegistries.f_256974_.m_7981_((MobEffect) effect);
            // A null id from the effect registry drops the whole definition.
            return id == null ? null : SkillAttributeSourceRegistry.Icon.effect(id);
        }
        if (name.contains("TextureIcon")) {
            ResourceLocation id = (ResourceLocation) icon.getClass().getMethod("texture").invoke(icon);
            return SkillAttributeSourceRegistry.Icon.texture(id);
        }
        return null;
    }

    private static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner.getClass();
        // Walks from the runtime class up through its superclasses; the first class that declares
        // the name wins, so a field declared on both a child and its parent reads the child's.
        while (type != null) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
                type = type.getSuperclass();
            }
        }
        // Reached when the walk passes Object, whose superclass is null, without finding a match.
        throw new NoSuchFieldException(name);
    }
}
