// Stand-in for Minecraft 1.20.1's ParticleTypes: only the particles these mods use.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123789_ = new SimpleParticleType();
}
