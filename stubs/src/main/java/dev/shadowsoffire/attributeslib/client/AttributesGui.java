// Stand-in for AttributesLib's AttributesGui: an entity's attributes, 6 rows from startIndex; an attribute class from outside Minecraft gets "\ufffd" for its value.
package dev.shadowsoffire.attributeslib.client;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;

public class AttributesGui {
    protected final LivingEntity entity;
    protected List<AttributeInstance> data = new ArrayList<>();
    protected int startIndex;
    protected static float scrollOffset;
    public AttributesGui(LivingEntity entity) { this.entity = entity; }
    public void refreshData() {
        data.clear();
        data.addAll(entity.m_21204_().m_22170_());
        startIndex = data.size() <= 6 ? 0 : (int) (scrollOffset * (data.size() - 6) + 0.5);
    }
    public void render(GuiGraphics gfx, int x, int y, int mouseX, int mouseY) {
        for (int i = startIndex; i < Math.min(data.size(), startIndex + 6); i++) renderEntry(gfx, data.get(i), x, y + (i - startIndex) * 22, mouseX, mouseY);
    }
    protected void renderEntry(GuiGraphics gfx, AttributeInstance inst, int x, int y, int mouseX, int mouseY) {
        // AttributesLib's own screen formats a value for every attribute, whatever its class; here
        // only classes under net.minecraft. get one.
        boolean known = inst.m_22099_().getClass().getName().startsWith("net.minecraft.");
        gfx.m_280614_(Minecraft.m_91087_().f_91062_, Component.m_237113_(known ? ItemStack.f_41584_.format(inst.m_22135_()) : "\ufffd"), x, y, 0xFFFFFF, false);
    }
}
