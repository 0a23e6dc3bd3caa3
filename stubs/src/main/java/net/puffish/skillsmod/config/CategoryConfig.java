// Stand-in for Pufferfish Skills' CategoryConfig: a skill category and its skill definitions.
package net.puffish.skillsmod.config;

public record CategoryConfig(net.minecraft.resources.ResourceLocation id, net.puffish.skillsmod.config.skill.SkillDefinitionsConfig definitions) {}
