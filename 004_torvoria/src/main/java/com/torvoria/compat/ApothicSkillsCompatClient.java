/*
 * Adds a modifier source type to Attributes Lib on the client. Attribute modifiers whose UUID has
 * an entry in SkillAttributeSourceRegistry are reported under a SkillSource and drawn with that
 * skill's icon. register installs the type at most once. extract walks the modifiers reached from
 * the entity, and SkillSource.render looks the UUID up again to choose between item, effect and
 * texture drawing.
 */
package com.torvoria.compat;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.shadowsoffire.attributeslib.client.ModifierSource;
import dev.shadowsoffire.attributeslib.client.ModifierSourceType;

import java.util.Comparator;
import java.util.UUID;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

final class ApothicSkillsCompatClient {
    /**
     * Blocks a second registration if register is called again; it is a plain static field and is
     * not synchronized.
     */
    private static boolean registered;

    private ApothicSkillsCompatClient() {
    }

    static void register() {
        if (registered) {
            return;
        }
        registered = true;
        ModifierSourceType.register(new ModifierSourceType<UUID>() {
            @Override
            public void extract(LivingEntity entity, BiConsumer<AttributeModifier, ModifierSource<?>> output) {
                entity.m_21204_().m_22170_().forEach(inst -> inst.m_22122_().forEach(mod -> {
                    // Only modifiers with a registry entry at extraction time are reported, and
                    // all others are left to other source types.
                    if (SkillAttributeSourceRegistry.get(mod.m_22209_()) != null) {
                        output.accept(mod, new SkillSource(this, mod.m_22209_()));
                    }
                }));
            }

            @Override
            public int getPriority() {
                return 50;
            }
        });
    }

    private static final class SkillSource extends ModifierSource<UUID> {
        SkillSource(ModifierSourceType<UUID> type, UUID id) {
            // Sources order by the natural order of their UUID data.
            super(type, Comparator.naturalOrder(), id);
        }

        @Override
        public void render(GuiGraphics gfx, Font font, int x, int y) {
            // The icon is fetched again at draw time, so if the registry was replaced after
            // extraction and the UUID is gone, nothing is drawn.
            var icon = SkillAttributeSourceRegistry.get(this.data);
            if (icon == null) {
                return;
            }
            PoseStack pose = gfx.m_280168_();
            pose.m_85836_();
            pose.m_85841_(0.5F, 0.5F, 1.0F);
            // Positions are doubled to match the 0.5 factors on the line above, so x=10, y=4
            // becomes 20, 8 in that space and lands back at 10, 4.
            pose.m_252880_(x * 2.0F, y * 2.0F, 0.0F);
            if (icon.type() == SkillAttributeSourceRegistry.IconType.ITEM) {
                gfx.m_280203_(icon.item(), 0, 0);
            } else if (icon.type() == SkillAttributeSourceRegistry.IconType.EFFECT) {
                // EFFECT icons resolve their id through the built-in effect registry; an unknown
                // id gives null and nothing is drawn.
                MobEffect effect = BuiltInRegistries.f_256974_.m_7745_(icon.id());
                if (effect != null) {
                    TextureAtlasSprite sprite = Minecraft.m_91087_().m_91306_().m_118732_(effect);
                    gfx.m_280159_(0, 0, 0, 18, 18, sprite);
                }
            } else {
                // Any other type, which here means TEXTURE, is drawn from the icon's id with size
                // arguments of 16.
                ResourceLocation texture = icon.id();
                gfx.m_280163_(texture, 1, 1, 0.0F, 0.0F, 16, 16, 16, 16);
            }
            // Closes the pose entry opened before drawing; the early return above exits before it
            // is opened, so the pair stays balanced.
            pose.m_85849_();
        }
    }
}
