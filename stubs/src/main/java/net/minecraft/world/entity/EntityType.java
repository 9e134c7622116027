// Stand-in: Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.item.ItemEntity> ITEM = register("item", Builder.<net.minecraft.world.entity.item.ItemEntity>of(net.minecraft.world.entity.item.ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER = register("player", Builder.<net.minecraft.world.entity.player.Player>of((type, level) -> null, MobCategory.MISC).sized(0.6F, 1.8F));
	private EntityFactory<T> factory;
	private MobCategory category;
	private float width;
	private float height;
	private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
		this.factory = factory;
		this.category = category;
		this.width = width;
		this.height = height;
	}
	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		ResourceKey<EntityType<?>> key = ResourceKey.create(net.minecraft.core.registries.Registries.ENTITY_TYPE, net.minecraft.resources.ResourceLocation.withDefaultNamespace(name));
		EntityType<T> type = builder.build(key);
		BuiltInRegistries.ENTITY_TYPE.register(key, type);
		return type;
	}
	public T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }
	public T create(Level level, Consumer<T> afterCreate, BlockPos pos, EntitySpawnReason reason, boolean shouldOffsetY, boolean shouldOffsetYMore) {
		T entity = create(level, reason);
		if (entity != null) {
			// Both offset flags are ignored and there is no random yaw or finalizeSpawn; Minecraft
			// raises y when asked, picks a random facing and finalizes mob spawns.
			entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
			if (afterCreate != null) afterCreate.accept(entity);
		}
		return entity;
	}
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public String getDescriptionId() { return BuiltInRegistries.ENTITY_TYPE.getKey(this).toLanguageKey("entity"); }
	@FunctionalInterface
	public interface EntityFactory<T extends Entity> { T create(EntityType<T> type, Level level); }
	public static class Builder<T extends Entity> {
		private EntityFactory<T> factory;
		private MobCategory category;
		private float width = 0.6F;
		private float height = 1.8F;
		private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; this.category = category; }
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
		public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
		/**
		 * Range is dropped; Minecraft stores it for client tracking.
		 */
		public Builder<T> clientTrackingRange(int range) { return this; }
		public Builder<T> noLootTable() { return this; }
		public Builder<T> noSummon() { return this; }
		public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this.factory, this.category, this.width, this.height); }
	}
}
