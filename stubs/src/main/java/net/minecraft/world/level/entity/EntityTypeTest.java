// Stand-in for Minecraft 1.20.1's EntityTypeTest: casts an entity when it is of the tested type.
package net.minecraft.world.level.entity;

public interface EntityTypeTest<B, T extends B> {
    T tryCast(B b);
}
