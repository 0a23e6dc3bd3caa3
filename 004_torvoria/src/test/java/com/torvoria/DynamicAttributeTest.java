/*
 * Checks that a dynamic attribute takes its value only from its modifiers, is clamped to its
 * maximum, and appears in the attributes screen. dyn registers a fresh DynamicEntityAttribute on
 * the player and gives it addition modifiers. mod attaches further transient modifiers. render
 * scrolls the screen to its end, draws it and returns the drawn texts in order.
 */
package com.torvoria;

import static org.junit.jupiter.api.Assertions.*;

import dev.shadowsoffire.attributeslib.client.AttributesGui;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.puffish.attributesmod.api.DynamicEntityAttribute;
import org.junit.jupiter.api.*;

class DynamicAttributeTest {
    static AttributeInstance dyn(LocalPlayer p, double max, double... adds) {
        // Each call builds a new attribute object, so repeated calls give separate rows even under
        // the same name. Although 5 is passed to add, the first test expects m_22115_ to read 0.
        var inst = p.m_21204_().add(new DynamicEntityAttribute("t8.dyn", 5, -100, max), 5);
        for (double a : adds) mod(inst, a, Operation.ADDITION);
        return inst;
    }

    static void mod(AttributeInstance inst, double amount, Operation op) {
        // A fresh random UUID per call is needed because vanilla refuses a modifier whose UUID is
        // already applied to the instance.
        inst.addTransientModifier(new AttributeModifier(UUID.randomUUID(), "t8", amount, op));
    }

    static List<String> render(LocalPlayer p) throws Exception {
        var f = AttributesGui.class.getDeclaredField("scrollOffset");
        f.setAccessible(true);
        // scrollOffset is static, and refreshData derives startIndex from it, so 1 selects the
        // last six rows; resetting it to 0 afterwards keeps later screens from inheriting the
        // scroll.
        f.set(null, 1f);
        AttributesGui gui = new AttributesGui(p);
        GuiGraphics g = new GuiGraphics(null);
        gui.refreshData();
        gui.render(g, 0, 0, 0, 0);
        f.set(null, 0f);
        // Only text draws are kept, in drawing order, so the list reads the visible rows from top
        // to bottom.
        return g.drawn("text").stream().map(GuiGraphics.Drawn::text).toList();
    }

    @BeforeAll
    static void setUp() throws Exception { net.minecraftforge.fml.loading.Launcher.loadMods(); }

    @Test
    void dynamicValueComesFromModifiersAndShowsInTheGui() throws Exception {
        LocalPlayer p = new LocalPlayer(null, "t8dyn");
        AttributeInstance inst = dyn(p, 100, 0.6, 1);
        mod(inst, 0.5, Operation.MULTIPLY_BASE);
        mod(inst, 0.5, Operation.MULTIPLY_TOTAL);
        mod(p.m_21204_().getInstance(Attributes.MAX_HEALTH), 0.5, Operation.MULTIPLY_BASE);
        assertEquals(0, inst.m_22115_());
        // The additions give 0.6 + 1 = 1.6, then ×1.5 for the base multiplier and ×1.5 for the
        // total one: 1.6 × 2.25 = 3.6. MAX_HEALTH becomes 20 × 1.5 = 30.
        assertEquals(3.6, inst.m_22135_(), 1e-9);
        assertEquals(30, p.m_21204_().getValue(Attributes.MAX_HEALTH));
        // The dynamic row shows the addition sum and the combined multiplier rather than the
        // result 3.6.
        assertEquals(List.of("30", "1", "+1.6 ×2.25"), render(p));
    }

    @Test
    void valuesAreSanitizedAndEmptyDynamicRowsDropWithTheScroll() throws Exception {
        LocalPlayer p = new LocalPlayer(null, "t8rows");
        AttributeInstance inst = dyn(p, 2, 3);
        // A +3 addition against a maximum of 2 is clamped to 2, yet the row rendered below still
        // shows +3.
        assertEquals(2, inst.m_22135_());
        for (int i = 0; i < 6; i++) dyn(p, 100);
        assertEquals(List.of("20", "1", "+3"), render(p));
        for (int i = 1; i < 6; i++) dyn(p, 100, i);
        // With the empty rows dropped, 3 + 5 = 8 rows remain, so startIndex = (int)(1 × (8 − 6) +
        // 0.5) = 2 and rows 2 to 7 are drawn.
        assertEquals(List.of("+3", "+1", "+2", "+3", "+4", "+5"), render(p));
    }
}
