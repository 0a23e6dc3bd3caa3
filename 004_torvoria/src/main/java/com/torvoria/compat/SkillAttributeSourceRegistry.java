/*
 * Holds a concurrent map from attribute modifier UUID to the icon of the skill that grants it.
 * register fills it one entry at a time, replace fills it as a whole, and get reads it. Icon
 * records which kind of icon it is and carries either an item stack or a resource id.
 */
package com.torvoria.compat;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Runtime registry that tells the client where a modifier UUID came from,
 * mapping attribute modifier UUIDs to the skill icon that owns them.
 */
public final class SkillAttributeSourceRegistry {
    public enum IconType {
        ITEM,
        EFFECT,
        TEXTURE
    }

    /**
     * ITEM icons carry a stack and a null id, while EFFECT and TEXTURE carry an id together with
     * the ItemStack.f_41583_ constant in item.
     */
    public record Icon(IconType type, ItemStack item, ResourceLocation id) {
        public static Icon item(ItemStack stack) {
            return new Icon(IconType.ITEM, stack.m_41777_(), null);
        }

        public static Icon effect(ResourceLocation id) {
            return new Icon(IconType.EFFECT, ItemStack.f_41583_, id);
        }

        public static Icon texture(ResourceLocation id) {
            return new Icon(IconType.TEXTURE, ItemStack.f_41583_, id);
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and values, which is why register filters out nulls; get
     * with a null UUID throws NullPointerException.
     */
    private static final Map<UUID, Icon> SOURCES = new ConcurrentHashMap<>();

    private SkillAttributeSourceRegistry() {
    }

    public static void register(UUID modifier, Icon icon) {
        if (modifier != null && icon != null) {
            SOURCES.put(modifier, icon);
        }
    }

    public static void replace(Map<UUID, Icon> sources) {
        // Clearing and refilling are two separate steps, so readers on other threads may briefly
        // see an empty or partly filled map between them.
        SOURCES.clear();
        SOURCES.putAll(sources);
    }

    public static Icon get(UUID modifier) {
        return SOURCES.get(modifier);
    }

    public static int size() {
        return SOURCES.size();
    }

    public static Map<UUID, Icon> snapshot() {
        // Returns a copy that callers can change without touching the registry; its order follows
        // the concurrent map's iteration, not the order of registration.
        return new LinkedHashMap<>(SOURCES);
    }
}
