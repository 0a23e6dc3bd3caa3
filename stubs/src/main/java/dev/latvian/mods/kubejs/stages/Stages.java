// Stand-in for KubeJS' Stages: a player's KubeJS stage set (Stages.get(player)).
package dev.latvian.mods.kubejs.stages;

import java.util.*;
import net.minecraft.world.entity.player.Player;

public class Stages {
    private static final Map<Player, Stages> ALL = new WeakHashMap<>();
    public final Player player;
    public final Set<String> stages = new LinkedHashSet<>();
    public Stages(Player player) { this.player = player; }
    public static Stages get(Player p) { return ALL.computeIfAbsent(p, Stages::new); }
    public boolean add(String stage) { return stages.add(stage); }
    public boolean remove(String stage) { return stages.remove(stage); }
}
