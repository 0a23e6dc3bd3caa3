// Stand-in for Pufferfish Skills' SkillRewardConfig: a reward's type and instance.
package net.puffish.skillsmod.config.skill;

public record SkillRewardConfig(net.minecraft.resources.ResourceLocation type, Object instance) {}
