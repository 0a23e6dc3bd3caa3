// Stand-in for Minecraft 1.20.1's EntityType: makes entities of one kind, with their size; tests the type of an entity.
package net.minecraft.world.entity;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityTypeTest;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> implements EntityTypeTest<Entity, T> {
    public static final EntityType<ItemEntity> f_20461_ = new EntityType<>(ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<ExperienceOrb> f_20570_ = new EntityType<>(ExperienceOrb::new, 0.5F, 0.5F);
    /**
     * PLAYER has no factory here, so create throws NullPointerException for it, where vanilla's
     * player type makes nothing and returns null.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F);
    static {
        ForgeRegistries.ENTITY_TYPES.register("item", f_20461_);
        ForgeRegistries.ENTITY_TYPES.register("experience_orb", f_20570_);
        ForgeRegistries.ENTITY_TYPES.register("player", PLAYER);
    }

    public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }

    private final EntityFactory<T> factory;
    private final float width, height;

    public EntityType(EntityFactory<T> factory) { this(factory, 0.6F, 1.8F); }
    public EntityType(EntityFactory<T> factory, float width, float height) { this.factory = factory; this.width = width; this.height = height; }

    public T create(Level level) { return factory.create(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }

    @SuppressWarnings("unchecked")
    @Override public T tryCast(Entity e) { return e.getType() == this ? (T) e : null; }
}
