// Stand-in for Forge 47's ForgeRegistry: the one registry implementation, also a vanilla Registry.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, Holder.Reference<V>> byId = new LinkedHashMap<>();
    private final Map<V, Holder.Reference<V>> byValue = new IdentityHashMap<>();

    public ForgeRegistry(String name) { this.key = ResourceKey.createRegistryKey(new ResourceLocation(name)); }

    public <T extends V> T register(String name, T value) { return register(new ResourceLocation(name), value); }

    /**
     * Unlike Forge, which refuses registration once a registry is frozen after loading, this stub
     * accepts new entries at any time.
     */
    public synchronized <T extends V> T register(ResourceLocation id, T value) {
        if (byId.containsKey(id) || byValue.containsKey(value))
            throw new IllegalStateException("Duplicate registration in " + key.location() + ": " + id);
        Holder.Reference<V> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return value;
    }

    @Nullable public ResourceLocation getKey(V value) { Holder.Reference<V> h = byValue.get(value); return h == null ? null : h.key().location(); }
    @Nullable public V getValue(ResourceLocation id) { Holder.Reference<V> h = byId.get(id); return h == null ? null : h.value(); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Collection<V> getValues() { return byId.values().stream().map(Holder.Reference::value).toList(); }
    public Iterator<V> iterator() { return getValues().iterator(); }
    public Optional<Holder<V>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Optional<Holder.Reference<V>> getDelegate(V value) { return Optional.ofNullable(byValue.get(value)); }

    @Nullable public V m_7745_(@Nullable ResourceLocation id) { return id == null ? null : getValue(id); }
    @Nullable public ResourceLocation m_7981_(V value) { return getKey(value); }
}
