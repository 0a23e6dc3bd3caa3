// Stand-in for Champions' ChampionEventsHandler (an instance on the Forge bus): a champion joining a server level gets rank 1 if unranked.
package top.theillusivec4.champions.common.event;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import top.theillusivec4.champions.common.capability.ChampionCapability;
import top.theillusivec4.champions.common.util.ChampionHelper;

public class ChampionEventsHandler {
    @SubscribeEvent
    public void onLivingJoinWorld(EntityJoinLevelEvent evt) {
        if (!evt.isCanceled() && ChampionHelper.isChampionEntity(evt.getEntity()) && !evt.getEntity().m_9236_().m_5776_())
            ChampionCapability.getCapability((LivingEntity) evt.getEntity()).resolve().filter(c -> c.getRank() == 0).ifPresent(c -> c.setRank(1));
    }
}
