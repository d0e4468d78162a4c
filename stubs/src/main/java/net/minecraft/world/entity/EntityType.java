// Stand-in for the host: net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class EntityType<T extends Entity> {
    /**
     * These types are not put into BuiltInRegistries.ENTITY_TYPE here, while Minecraft registers
     * each vanilla type under its id.
     */
    public static final EntityType<Player> PLAYER = Builder.<Player>of((type, level) -> new Player(level), MobCategory.MISC)
            .sized(0.6f, 1.8f).eyeHeight(1.62f).build("player");
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC)
            .sized(0.25f, 0.25f).build("item");
    public static final EntityType<Chicken> CHICKEN = Builder.<Chicken>of(Chicken::new, MobCategory.CREATURE)
            .sized(0.4f, 0.7f).build("chicken");
    public static final EntityType<Rabbit> RABBIT = Builder.<Rabbit>of(Rabbit::new, MobCategory.CREATURE)
            .sized(0.4f, 0.5f).build("rabbit");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;

    public EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
    }

    @Nullable
    public T create(Level level) {
        // Always calls the factory; Minecraft returns null when the type's feature flags are off
        // in the level.
        return factory.create(this, level);
    }

    public MobCategory getCategory() {
        return category;
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    public float getWidth() {
        return dimensions.width();
    }

    public float getHeight() {
        return dimensions.height();
    }

    // The id is the one RegisterEvent put this type under.
    public Component getDescription() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
        return Component.translatable("entity." + id.getNamespace() + "." + id.getPath());
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f;
        private float height = 1.8f;
        private float eyeHeight = -1.0f;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        // Network tracking is out of scope.
        public Builder<T> clientTrackingRange(int range) {
            return this;
        }

        /**
         * The id is ignored here; Minecraft's build uses it to look up a data-fixer type.
         */
        public EntityType<T> build(String id) {
            // Without an explicit eye height the eyes sit at 85% of the height.
            float eyes = eyeHeight >= 0.0f ? eyeHeight : height * 0.85f;
            return new EntityType<>(factory, category, new EntityDimensions(width, height, eyes));
        }
    }
}
