// Stand-in for Minecraft 1.20.1's VillagerProfession record: name and job-site predicate.
package net.minecraft.world.entity.npc;

import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.village.poi.PoiType;

public record VillagerProfession(String f_35600_, Predicate<Holder<PoiType>> f_219628_) {}
