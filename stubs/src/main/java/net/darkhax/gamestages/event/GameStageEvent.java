// Stand-in for GameStages' GameStageEvent: a player gained or lost a stage.
package net.darkhax.gamestages.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Only Added and Removed here; GameStages also posts cancelable pre-change events.
 */
public abstract class GameStageEvent extends PlayerEvent {
    private final String stageName;
    public GameStageEvent(Player player, String stageName) { super(player); this.stageName = stageName; }
    public String getStageName() { return stageName; }
    public static class Added extends GameStageEvent { public Added(Player p, String s) { super(p, s); } }
    public static class Removed extends GameStageEvent { public Removed(Player p, String s) { super(p, s); } }
}
