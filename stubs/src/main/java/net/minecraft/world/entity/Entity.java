// Stand-in for Minecraft 1.20.1's Entity: type, level, position, size, UUID; only the members these mods use.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.phys.*;

public abstract class Entity implements EntityAccess {
    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private UUID uuid = UUID.randomUUID();
    private boolean removed;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public EntityType<?> getType() { return type; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public final double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public final double m_20189_() { return z; }
    public final float m_20205_() { return type.getWidth(); }
    public final float m_20206_() { return type.getHeight(); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_20219_(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public final Vec3 m_20318_(float partialTick) { return new Vec3(x, y, z); }
    @Override public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }
    /**
     * Rebuilt from position and the type's size on each call, where vanilla stores a box and
     * updates it when the entity moves.
     */
    public AABB getBoundingBox() { double w = m_20205_() / 2.0; return new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w); }

    public boolean m_6084_() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }

    public Iterable<ItemStack> m_20158_() { return List.of(); }

    // A plain entity takes no damage.
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /**
     * Does nothing; vanilla's Entity.tick runs the base per-tick upkeep.
     */
    public void tick() {}
}
