// Stand-in: Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
	/**
	 * Property values sit beside Name in one flat map here; Minecraft nests them under a
	 * Properties key.
	 */
	public static final Codec<BlockState> CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING).comapFlatMap(BlockState::fromMap, BlockState::toMap);
	private Block owner;
	private Map<Property<?>, Comparable<?>> values;
	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }
	public Block getBlock() { return owner; }
	public boolean is(Block block) { return owner == block; }
	public boolean is(Holder<Block> block) { return block.value() == owner; }
	public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
	public boolean isAir() { return owner.isAir(); }
	/**
	 * True only for air here; Minecraft asks the block, so replaceable blocks such as water or
	 * grass count too.
	 */
	public boolean canBeReplaced() { return isAir(); }
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> value = values.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		return property.getValueClass().cast(value);
	}
	/**
	 * Builds a new state on each call and accepts any value, even one outside the property's range
	 * such as 7 bites; Minecraft returns a shared, precomputed state and throws for a value that
	 * is not allowed.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		LinkedHashMap<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
		copy.put(property, value);
		return new BlockState(owner, copy);
	}
	public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.getShape(this, level, pos, CollisionContext.empty()); }
	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return owner.getCollisionShape(this, level, pos, CollisionContext.empty()); }
	/**
	 * Ignores the direction and tests the whole support shape; Minecraft checks only the given
	 * face.
	 */
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) { return owner.getBlockSupportShape(this, level, pos).isFullBlock(); }
	public float getFriction(BlockGetter level, BlockPos pos, Entity entity) { return owner.getFriction(); }
	public SoundType getSoundType(BlockGetter level, BlockPos pos, Entity entity) { return owner.getSoundType(this); }
	public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return owner.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
	}
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
		return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
	}
	public void entityInside(Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier applier) {
		owner.entityInside(this, level, pos, entity, applier);
	}
	private Map<String, String> toMap() {
		Map<String, String> map = new LinkedHashMap<>();
		map.put("Name", BuiltInRegistries.BLOCK.getKey(owner).toString());
		values.forEach((property, value) -> map.put(property.getName(), name(property, value)));
		return map;
	}
	private static <T extends Comparable<T>> String name(Property<T> property, Comparable<?> value) { return property.getName((T) value); }
	private static DataResult<BlockState> fromMap(Map<String, String> map) {
		Block block = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(map.get("Name")));
		if (block == null) return DataResult.error(() -> "Unknown block " + map.get("Name"));
		BlockState state = block.defaultBlockState();
		for (Property property : block.getStateDefinition().getProperties()) {
			String name = map.get(property.getName());
			if (name != null) state = state.setValue(property, (Comparable) property.getValue(name).orElseThrow());
		}
		return DataResult.success(state);
	}
	public boolean equals(Object o) { return o instanceof BlockState s && s.owner == owner && s.values.equals(values); }
	public int hashCode() { return owner.hashCode() * 31 + values.hashCode(); }
	public String toString() { return toMap().toString(); }
}
