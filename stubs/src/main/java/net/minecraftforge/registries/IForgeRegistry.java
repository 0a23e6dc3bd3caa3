// Stand-in for Forge 47's IForgeRegistry: id <-> value with holders.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/**
 * Both register methods return the value, whereas Forge's register methods return void.
 */
public interface IForgeRegistry<V> extends Iterable<V> {
    // A name without ':' is "minecraft:<name>". Returns the value registered.
    <T extends V> T register(String name, T value);
    <T extends V> T register(ResourceLocation key, T value);
    @Nullable ResourceLocation getKey(V value);
    @Nullable V getValue(ResourceLocation key);
    boolean containsKey(ResourceLocation key);
    Collection<V> getValues();
    Optional<Holder<V>> getHolder(ResourceLocation key);
    Optional<Holder.Reference<V>> getDelegate(V value);
}
