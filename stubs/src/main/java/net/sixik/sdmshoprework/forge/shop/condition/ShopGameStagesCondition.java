// Stand-in for SDMShop Rework's ShopGameStagesCondition: locked while the client player lacks the stage.
package net.sixik.sdmshoprework.forge.shop.condition;

public class ShopGameStagesCondition {
    public String stage;
    public ShopGameStagesCondition(String stage) { this.stage = stage; }
    public boolean isLocked() { return !net.darkhax.gamestages.GameStageHelper.hasStage(net.minecraft.client.Minecraft.m_91087_().player, stage); }
}
