// Stand-in for Minecraft 1.20.1's DamageType; its tags are bound on its Holder.Reference, as a datapack does.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
