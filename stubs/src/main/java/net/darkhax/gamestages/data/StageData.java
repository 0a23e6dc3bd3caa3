// Stand-in for GameStages' StageData: one player's stages.
package net.darkhax.gamestages.data;

import java.util.*;

public class StageData {
    public final Set<String> stages = new LinkedHashSet<>();
    public Collection<String> getStages() { return Collections.unmodifiableSet(stages); }
}
