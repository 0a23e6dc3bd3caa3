/*
 * Hooks the Skills mod's unlock, lock and reset methods so that
 * ServerEventHandler.refreshSkillSources runs for the affected player once each one returns.
 */
package com.torvoria.mixin;

import com.torvoria.server.ServerEventHandler;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Called after skill unlock/lock/reset to refresh dynamic skill attributes.
 */
@Pseudo
@Mixin(targets = "net.puffish.skillsmod.SkillsMod", remap = false)
public abstract class SkillsAttributeChangeMixin {

    /**
     * require = 0 lets the game start without error if this method can't be matched; the refresh
     * then simply never happens for unlocks. It runs at every return, whether or not a skill
     * actually changed.
     */
    @Inject(method = "tryUnlockSkill", at = @At("RETURN"), remap = false, require = 0)
    private void lastOneCore$afterUnlock(ServerPlayer player, ResourceLocation categoryId, String skillId,
            boolean force, CallbackInfo ci) {
        ServerEventHandler.refreshSkillSources(player);
    }

    @Inject(method = "lockSkill", at = @At("RETURN"), remap = false, require = 0)
    private void lastOneCore$afterLock(ServerPlayer player, ResourceLocation categoryId, String skillId,
            CallbackInfo ci) {
        ServerEventHandler.refreshSkillSources(player);
    }

    /**
     * Reset takes only a category, with no skill id, and is followed by the same single refresh.
     */
    @Inject(method = "resetSkills", at = @At("RETURN"), remap = false, require = 0)
    private void lastOneCore$afterReset(ServerPlayer player, ResourceLocation categoryId, CallbackInfo ci) {
        ServerEventHandler.refreshSkillSources(player);
    }
}
