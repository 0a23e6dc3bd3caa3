// Stand-in for Champions' ChampionHelper: a non-player living entity with the champion capability.
package top.theillusivec4.champions.common.util;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import top.theillusivec4.champions.common.capability.ChampionCapability;

public class ChampionHelper {
    public static boolean isChampionEntity(Entity e) { return e instanceof LivingEntity l && !(e instanceof Player) && ChampionCapability.getCapability(l).isPresent(); }
}
