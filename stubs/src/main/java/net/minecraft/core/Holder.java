// Stand-in for Minecraft 1.20.1's Holder: a registered value with its key and bound tags.
package net.minecraft.core;

import java.util.Collection;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T m_203334_();
    default boolean is(TagKey<T> tag) { return false; }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        private Set<TagKey<T>> tags = Set.of();

        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        public ResourceKey<T> key() { return key; }
        public T value() { return value; }
        public T m_203334_() { return value; }
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }
        // Replaces the bound tags, as a datapack reload does.
        public void bindTags(Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }
    }
}
