// Stand-in for Boundless' QuestDetailsPanel: the quest's icon at (x+4, y+2) and its name; clicks go to AbstractWidget.
package net.revilodev.boundless.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.revilodev.boundless.quest.QuestData;

public class QuestDetailsPanel extends AbstractWidget {
    private QuestData.Quest quest;
    private final Minecraft mc = Minecraft.m_91087_();
    public QuestDetailsPanel(int x, int y, int w, int h) { super(x, y, w, h, Component.m_237113_("")); }
    public void setQuest(QuestData.Quest quest) { this.quest = quest; }
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (quest == null) return;
        quest.iconItem().ifPresent(i -> g.m_280480_(new ItemStack(i), m_252754_() + 4, m_252907_() + 2));
        g.m_280056_(mc.f_91062_, quest.name(), m_252754_() + 24, m_252907_() + 6, 0xFFFFFF, false);
    }
    public boolean m_6375_(double mouseX, double mouseY, int button) { return super.m_6375_(mouseX, mouseY, button); }
}
