// Stand-in for Minecraft 1.20.1's BuiltInRegistries: the vanilla registries are Forge's here.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class BuiltInRegistries {
    public static final Registry<MobEffect> f_256974_ = (ForgeRegistry<MobEffect>) ForgeRegistries.MOB_EFFECTS;

    private BuiltInRegistries() {}
}
