// Stand-in for Minecraft 1.20.1's Registry: id <-> value lookups.
package net.minecraft.core;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    @Nullable T m_7745_(@Nullable ResourceLocation id);
    @Nullable ResourceLocation m_7981_(T value);
}
