// Stand-in: Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected final boolean hasCollision;
	protected BlockBehaviour(Properties properties) { this.properties = properties; hasCollision = properties.hasCollision; }
	protected abstract MapCodec<? extends Block> codec();
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.isAir ? Shapes.empty() : Shapes.block(); }
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return hasCollision ? state.getShape(level, pos) : Shapes.empty();
	}
	protected VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) {
		return getCollisionShape(state, level, pos, CollisionContext.empty());
	}
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}
	protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return InteractionResult.TRY_WITH_EMPTY_HAND;
	}
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effectApplier) {
	}
	public float getExplosionResistance() { return properties.explosionResistance; }
	public float defaultDestroyTime() { return properties.destroyTime; }
	public float getFriction() { return properties.friction; }
	public boolean isAir() { return properties.isAir; }
	public SoundType getSoundType(BlockState state) { return properties.soundType; }
	public static class Properties {
		ResourceKey<Block> id;
		boolean hasCollision = true;
		boolean isAir;
		float explosionResistance;
		float destroyTime;
		float friction = 0.6F;
		SoundType soundType = SoundType.STONE;
		PushReaction pushReaction = PushReaction.NORMAL;
		public static Properties of() { return new Properties(); }
		public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}
		public Properties strength(float strength) { return strength(strength, strength); }
		public Properties instabreak() { return strength(0.0F); }
		public Properties friction(float friction) { this.friction = friction; return this; }
		/**
		 * Also turns off collision in this stub; Minecraft's air() only marks the block as air.
		 */
		public Properties air() { this.isAir = true; return noCollission(); }
		public Properties noCollission() { this.hasCollision = false; return this; }
		public Properties sound(SoundType soundType) { this.soundType = soundType; return this; }
		public Properties pushReaction(PushReaction pushReaction) { this.pushReaction = pushReaction; return this; }
		/**
		 * This and the next six setters store nothing here; Minecraft records each flag or
		 * predicate on the properties.
		 */
		public Properties requiresCorrectToolForDrops() { return this; }
		public Properties forceSolidOn() { return this; }
		public Properties noLootTable() { return this; }
		public Properties noOcclusion() { return this; }
		public Properties isSuffocating(StatePredicate predicate) { return this; }
		public Properties isViewBlocking(StatePredicate predicate) { return this; }
		public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> predicate) { return this; }
	}
	@FunctionalInterface
	public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }
	@FunctionalInterface
	public interface StateArgumentPredicate<A> { boolean test(BlockState state, BlockGetter level, BlockPos pos, A value); }
}
