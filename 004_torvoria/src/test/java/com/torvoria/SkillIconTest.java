/*
 * Checks that skill-tree icons reach clients as sources of attribute modifiers and are drawn by
 * the registered modifier source types. skill builds a one-skill definition whose reward ties one
 * modifier UUID to category C. load replaces all loaded categories with C alone. join places a
 * fresh server player. sent counts the skill-source sync packets recorded on that player's
 * connection. tearDown loads null, so later tests start with no categories.
 */
package com.torvoria;

import static org.junit.jupiter.api.Assertions.*;

import com.torvoria.compat.SkillAttributeSourceRegistry;
import java.util.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.ModList;
import net.puffish.skillsmod.SkillsMod;
import net.puffish.skillsmod.config.*;
import net.puffish.skillsmod.config.IconConfig.*;
import net.puffish.skillsmod.config.skill.*;
import org.junit.jupiter.api.*;

class SkillIconTest {
    static final ResourceLocation C = new ResourceLocation("t8:cat"), TEX = new ResourceLocation("t8:s.png");
    static final SkillsMod SM = SkillsMod.getInstance();
    /**
     * These are modifier UUIDs that tie attribute modifiers to the skills whose rewards carry
     * them.
     */
    static final UUID A = UUID.randomUUID(), B = UUID.randomUUID(), D = UUID.randomUUID();

    static SkillDefinitionConfig skill(String id, IconConfig icon, UUID u) {
        return new SkillDefinitionConfig(id, icon, List.of(new SkillRewardConfig(C, new net.puffish.skillsmod.reward.builtin.AttributeReward(List.of(u)))));
    }

    static void load(SkillDefinitionConfig... s) { SM.loadCategories(Map.of(C, new CategoryConfig(C, new SkillDefinitionsConfig(List.of(s))))); }

    static ServerPlayer join(String name) {
        var server = net.minecraft.client.Minecraft.m_91087_().getSingleplayerServer();
        ServerPlayer p = new ServerPlayer(server, server.overworld(), name);
        server.m_6846_().placeNewPlayer(p);
        return p;
    }

    static long sent(ServerPlayer p) { return p.f_8906_.f_9742_.received.stream().filter(m -> m instanceof com.torvoria.network.ClientboundSyncSkillSourcesPacket).count(); }

    @BeforeAll
    static void setUp() throws Exception { net.minecraftforge.fml.loading.Launcher.loadMods(); }

    @AfterAll
    static void tearDown() { SM.loadCategories(null); }

    @Test
    void loginSendsIconsThatTheSourceTypeRenders() {
        var effect = net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.register("t8:glow", new MobEffect(MobEffectCategory.BENEFICIAL, 0) {});
        load(skill("i", new ItemIconConfig(new ItemStack(Items.f_42616_)), A), skill("e", new EffectIconConfig(effect), B), skill("t", new TextureIconConfig(TEX), D));
        assertTrue(sent(join("t8login")) > 0);
        var player = new net.minecraft.client.player.LocalPlayer(null, "t8l");
        // The fourth, random UUID belongs to no skill, so no source type may report it.
        for (UUID u : List.of(A, B, D, UUID.randomUUID())) player.m_21204_().getInstance(Attributes.MAX_HEALTH).addTransientModifier(new AttributeModifier(u, "t8", 1, AttributeModifier.Operation.ADDITION));
        GuiGraphics g = new GuiGraphics(null);
        List<UUID> found = new ArrayList<>();
        // Every registered source type is asked for the client player's sources, and each source
        // found is drawn at (10, 20) with a null font.
        dev.shadowsoffire.attributeslib.client.ModifierSourceType.getTypes().forEach(t -> t.extract(player, (m, s) -> { found.add(m.m_22209_()); s.render(g, null, 10, 20); }));
        assertEquals(List.of(A, B, D), found);
        // The item, effect and texture icons draw as item, sprite and blit, all at half scale. The
        // effect sprite comes from the effect's mob_effect texture in its own namespace.
        assertEquals("[item null 0.5 10.0, sprite t8:textures/mob_effect/glow.png 0.5 10.0, blit t8:s.png 0.5 10.5]",
                g.drawn.stream().map(d -> d.kind() + " " + d.texture() + " " + d.scale() + " " + d.x()).toList().toString());
    }

    @Test
    void changedSetsReachEveryPlayerUnchangedOnesDoNot() {
        ServerPlayer p = join("t8a"), q = join("t8b");
        load(skill("s", new TextureIconConfig(TEX), A));
        long n = sent(q);
        SM.tryUnlockSkill(p, C, "s", false);
        SM.lockSkill(p, C, "s");
        // Unlocking and then locking on p add exactly one packet for q, a player whose own skills
        // never change.
        assertEquals(n + 1, sent(q));
        load(skill("s", new TextureIconConfig(TEX), A), skill("e", new TextureIconConfig(C), B));
        SM.resetSkills(p, C);
        // After a second skill is loaded and p is reset, B maps to a source whose id is the
        // category C.
        assertEquals(C, SkillAttributeSourceRegistry.get(B).id());
        // puffish_skills is absent from ModList only while the datapack sync event is posted, and
        // it is restored straight after.
        ModList.get().remove("puffish_skills");
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.OnDatapackSyncEvent(p.f_8924_.m_6846_(), null));
        ModList.get().add("puffish_skills");
        // Two packets beyond the one counted above arrive across the reload, the reset and the
        // datapack sync, and the registry must end with no entries.
        assertEquals(n + 3, sent(q));
        assertEquals(0, SkillAttributeSourceRegistry.size());
    }
}
