// Stand-in for Forge 47's ModList: the ids of the loaded mods and of the other mods installed in this stand-in.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Fixed set of ids; Forge builds it from the mod files it finds.
     */
    private final Set<String> ids = new HashSet<>(List.of("minecraft", "forge", "cataclysm", "legendary_monsters", "champions",
            "firstaid", "overflowingbars", "lightshield", "boundless", "jei", "attributeslib", "puffish_skills",
            "puffish_attributes", "gamestages", "kubejs", "sdmshoprework"));

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return ids.contains(modId); }
    // Host/tests: install or remove a mod id.
    public void add(String modId) { ids.add(modId); }
    public void remove(String modId) { ids.remove(modId); }
}
