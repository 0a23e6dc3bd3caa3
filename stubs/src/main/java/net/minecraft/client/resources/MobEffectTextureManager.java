// Stand-in for Minecraft 1.20.1's MobEffectTextureManager: the sprite of each effect's icon.
package net.minecraft.client.resources;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class MobEffectTextureManager {
    public TextureAtlasSprite m_118732_(MobEffect effect) {
        ResourceLocation id = BuiltInRegistries.f_256974_.m_7981_(effect);
        return new TextureAtlasSprite(id == null ? new ResourceLocation("minecraft", "missingno")
                : new ResourceLocation(id.m_135827_(), "textures/mob_effect/" + id.m_135815_() + ".png"));
    }
}
