// Stand-in for Champions' ChampionCapability: the champion capability of an entity (attach = what its AttachCapabilitiesEvent handler does).
package top.theillusivec4.champions.common.capability;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.util.LazyOptional;
import top.theillusivec4.champions.api.IChampion;

public class ChampionCapability {
    private static final Map<LivingEntity, IChampion> CHAMPIONS = new WeakHashMap<>();
    public static IChampion attach(LivingEntity entity) { return CHAMPIONS.computeIfAbsent(entity, Champion::new); }
    public static LazyOptional<IChampion> getCapability(LivingEntity entity) {
        IChampion c = CHAMPIONS.get(entity);
        return c == null ? LazyOptional.empty() : LazyOptional.of(() -> c);
    }
    static final class Champion implements IChampion {
        final LivingEntity entity;
        int rank;
        Champion(LivingEntity entity) { this.entity = entity; }
        public LivingEntity getLivingEntity() { return entity; }
        public int getRank() { return rank; }
        public void setRank(int rank) { this.rank = rank; }
    }
}
