// Stand-in for Pufferfish Skills' IconConfig: an item, effect or texture icon.
package net.puffish.skillsmod.config;

public interface IconConfig {
    record ItemIconConfig(net.minecraft.world.item.ItemStack item) implements IconConfig {}
    record EffectIconConfig(net.minecraft.world.effect.MobEffect effect) implements IconConfig {}
    record TextureIconConfig(net.minecraft.resources.ResourceLocation texture) implements IconConfig {}
}
