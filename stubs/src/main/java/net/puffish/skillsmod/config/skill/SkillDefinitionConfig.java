// Stand-in for Pufferfish Skills' SkillDefinitionConfig: a skill's icon and rewards.
package net.puffish.skillsmod.config.skill;

public record SkillDefinitionConfig(String id, net.puffish.skillsmod.config.IconConfig icon, java.util.List<SkillRewardConfig> rewards) {}
