// Stand-in for Pufferfish Skills' SkillDefinitionsConfig: a category's skill definitions by id.
package net.puffish.skillsmod.config.skill;

import java.util.*;

public class SkillDefinitionsConfig {
    private final Map<String, SkillDefinitionConfig> map = new LinkedHashMap<>();
    public SkillDefinitionsConfig(List<SkillDefinitionConfig> list) { list.forEach(d -> map.put(d.id(), d)); }
    public Optional<SkillDefinitionConfig> getById(String id) { return Optional.ofNullable(map.get(id)); }
    public Collection<SkillDefinitionConfig> getAll() { return map.values(); }
}
