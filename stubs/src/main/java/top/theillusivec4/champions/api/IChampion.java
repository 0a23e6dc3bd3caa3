// Stand-in for Champions' IChampion capability: the entity and its rank (0 until Champions ranks it).
package top.theillusivec4.champions.api;

import net.minecraft.world.entity.LivingEntity;

public interface IChampion {
    LivingEntity getLivingEntity();
    int getRank();
    void setRank(int rank);
}
