// Stand-in for SDMShop Rework's ShopGameStagesEntryType: buying grants the stage once, selling needs it.
package net.sixik.sdmshoprework.forge.shop.type;

import net.darkhax.gamestages.GameStageHelper;
import net.minecraft.world.entity.player.Player;
import net.sixik.sdmshoprework.api.shop.AbstractShopEntry;

public class ShopGameStagesEntryType {
    public String stage;
    public ShopGameStagesEntryType(String stage) { this.stage = stage; }
    public boolean canExecute(Player p, boolean isSell, int countSell, AbstractShopEntry entry) { return GameStageHelper.hasStage(p, stage) == isSell; }
    public int howMany(Player p, boolean isSell, AbstractShopEntry entry) { return GameStageHelper.hasStage(p, stage) == isSell ? 1 : 0; }
}
