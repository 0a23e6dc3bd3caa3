// Stand-in for Minecraft 1.20.1's GuiGraphics: records each draw (after the pose's translate and scale) instead of rendering.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public class GuiGraphics {
    /** kind: text, item, decorations, blit, sprite, gradient, tooltip. x/y/scale on screen; w/h unscaled. */
    public record Drawn(String kind, @Nullable String text, float x, float y, float scale, int w, int h, int color,
                        @Nullable ItemStack stack, @Nullable ResourceLocation texture, boolean textureExists) {}

    public final List<Drawn> drawn = new ArrayList<>();
    private final Minecraft minecraft;
    private final PoseStack f_279612_ = new PoseStack();

    public GuiGraphics(Minecraft minecraft) { this.minecraft = minecraft; }

    private void add(String kind, String text, float x, float y, int w, int h, int color, ItemStack stack, ResourceLocation tex) {
        float[] p = f_279612_.last();
        boolean exists = tex != null && GuiGraphics.class.getResource("/assets/" + tex.m_135827_() + "/" + tex.m_135815_()) != null;
        drawn.add(new Drawn(kind, text, p[0] + p[3] * x, p[1] + p[4] * y, p[3], w, h, color, stack, tex, exists));
    }

    public PoseStack m_280168_() { return f_279612_; }

    public int m_280056_(Font font, @Nullable String text, int x, int y, int color, boolean dropShadow) {
        if (text == null) return 0;
        add("text", text, x, y, font.m_92895_(text), font.f_92710_, color, null, null);
        return x + font.m_92895_(text) + (dropShadow ? 1 : 0);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return m_280056_(font, text.getString(), x, y, color, dropShadow);
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        // Only colorFrom is kept and colorTo is dropped, whereas vanilla fills a vertical gradient
        // from colorFrom at the top to colorTo at the bottom.
        add("gradient", null, x1, y1, x2 - x1, y2 - y1, colorFrom, null, null);
    }

    public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
        // u, v, texW and texH are ignored, so which part of the texture would be drawn is not
        // recorded.
        add("blit", null, x, y, w, h, -1, null, tex);
    }

    public void m_280159_(int x, int y, int z, int w, int h, TextureAtlasSprite sprite) {
        add("sprite", null, x, y, w, h, -1, null, sprite.texture());
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) add("item", null, x, y, 16, 16, -1, stack, null);
    }

    public void m_280203_(ItemStack stack, int x, int y) { m_280480_(stack, x, y); }

    public void m_280370_(Font font, ItemStack stack, int x, int y) { m_280302_(font, stack, x, y, null); }

    // Mixin target (calravo injects at TAIL); records the stack's overlay with its count text, if given.
    public void m_280302_(Font font, ItemStack stack, int x, int y, @Nullable String text) {
        if (!stack.m_41619_()) add("decorations", text, x, y, 16, 16, -1, stack, null);
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        // Records just the hover name, not the full tooltip lines that vanilla builds from the
        // stack.
        add("tooltip", stack.m_41786_().getString(), x, y, 0, 0, -1, stack, null);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        add("tooltip", text.getString(), x, y, 0, 0, -1, null, null);
    }

    // Host/test helpers
    public Minecraft minecraft() { return minecraft; }

    public List<Drawn> drawn(String kind) { return drawn.stream().filter(d -> d.kind().equals(kind)).toList(); }
}
