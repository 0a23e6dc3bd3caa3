/*
 * Checks that a monster's f_22277_ attribute base is set back to 1000 on every server tick, while
 * a bare LivingEntity, which has no such attribute, is not given one.
 */
package raltaro;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;

class RaltaroTest {
    @Test
    void followRangeBecomes1000OnEveryLivingTick() throws Exception {
        Launcher.loadMods();
        var server = Minecraft.m_91087_().getSingleplayerServer();
        var level = server.overworld();
        Mob m = new EntityType<Monster>((t, l) -> new Monster(t, l) {}).create(level);
        LivingEntity e = new EntityType<LivingEntity>((t, l) -> new LivingEntity(t, l) {}).create(level);
        level.addFreshEntity(m);
        level.addFreshEntity(e);
        for (int i = 0; i < 2; i++) {
            // Resetting the base to 16 before each of two ticks shows that 1000 is applied again
            // on every tick, not just once.
            m.m_21051_(Attributes.f_22277_).m_22100_(16);
            server.tick();
            assertEquals(1000, m.m_21051_(Attributes.f_22277_).m_22115_());
        }
        assertNull(e.m_21051_(Attributes.f_22277_));
        // Discarding both entities and ticking again removes them from the shared server's level.
        m.discard();
        e.discard();
        server.tick();
    }
}
