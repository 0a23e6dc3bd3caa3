// Stand-in for Pufferfish Skills' SkillsMod: the loaded categories and each player's unlocked skills ("category/skill").
package net.puffish.skillsmod;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.puffish.skillsmod.config.CategoryConfig;

public class SkillsMod {
    private static final SkillsMod INSTANCE = new SkillsMod();
    private final AtomicReference<Optional<Map<ResourceLocation, CategoryConfig>>> categories = new AtomicReference<>(Optional.empty());
    private final Map<ServerPlayer, Set<String>> unlocked = new WeakHashMap<>();
    public static SkillsMod getInstance() { return INSTANCE; }
    public void loadCategories(Map<ResourceLocation, CategoryConfig> loaded) { categories.set(Optional.ofNullable(loaded)); }
    public Set<String> getUnlocked(ServerPlayer p) { return unlocked.computeIfAbsent(p, k -> new HashSet<>()); }
    /**
     * force is ignored and rewards never apply, whereas Pufferfish Skills checks points unless
     * forced and applies rewards.
     */
    public void tryUnlockSkill(ServerPlayer p, ResourceLocation categoryId, String skillId, boolean force) {
        if (categories.get().map(m -> m.get(categoryId)).flatMap(c -> c.definitions().getById(skillId)).isPresent()) getUnlocked(p).add(categoryId + "/" + skillId);
    }
    public void lockSkill(ServerPlayer p, ResourceLocation categoryId, String skillId) { getUnlocked(p).remove(categoryId + "/" + skillId); }
    public void resetSkills(ServerPlayer p, ResourceLocation categoryId) { getUnlocked(p).removeIf(s -> s.startsWith(categoryId + "/")); }
}
