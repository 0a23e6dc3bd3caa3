// Stand-in for Minecraft 1.20.1's MobEffects: only the effects these mods use.
package net.minecraft.world.effect;

import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
    public static final MobEffect f_19619_ = register("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 9740385));

    private static MobEffect register(String name, MobEffect e) { ForgeRegistries.MOB_EFFECTS.register(name, e); return e; }
}
