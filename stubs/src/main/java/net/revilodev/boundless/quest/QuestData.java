// Stand-in for Boundless' QuestData: a quest and its icon item id.
package net.revilodev.boundless.quest;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

public class QuestData {
    public record Quest(String id, String name, String icon) {
        public Optional<Item> iconItem() {
            ResourceLocation rl = icon == null ? null : ResourceLocation.m_135820_(icon);
            return rl == null ? Optional.empty() : Optional.ofNullable(ForgeRegistries.ITEMS.getValue(rl));
        }
    }
}
