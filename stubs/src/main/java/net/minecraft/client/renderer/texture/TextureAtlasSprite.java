// Stand-in for Minecraft 1.20.1's TextureAtlasSprite: names the texture file it comes from.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation texture;

    public TextureAtlasSprite(ResourceLocation texture) { this.texture = texture; }

    /** The sprite's source image, e.g. minecraft:textures/mob_effect/speed.png. */
    public ResourceLocation texture() { return texture; }
}
