// Stand-in for Minecraft 1.20.1's Level: holds entities, finds them by type and box, ticks them.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelReader, EntityGetter {
    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    @Override public boolean m_5776_() { return f_46443_; }

    // Forge: a cancelled EntityJoinLevelEvent keeps the entity out.
    public boolean addFreshEntity(Entity e) {
        e.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        // This stub adds an entity again even if it, or its UUID, is already present. A Minecraft
        // server level refuses a duplicate UUID.
        return entities.add(e);
    }

    public List<Entity> getAllEntities() { return entities; }

    public List<Player> players() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }

    @Override
    public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            T t = test.tryCast(e);
            if (t != null && e.getBoundingBox().intersects(box) && filter.test(t)) out.add(t);
        }
        return out;
    }

    public void tick() {
        new ArrayList<>(entities).forEach(e -> { if (!e.isRemoved()) e.tick(); });
        entities.removeIf(Entity::isRemoved);
    }
}
