// Stand-in: Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

/**
 * Unlike Minecraft's chunk-based Level, this stub keeps blocks and entities in plain maps and logs
 * sounds and game events to lists instead of playing them.
 */
public abstract class Level implements LevelAccessor {
	public final boolean isClientSide;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	protected final Map<UUID, Entity> entities = new LinkedHashMap<>();
	public final List<String> sounds = new ArrayList<>();
	public final List<String> gameEvents = new ArrayList<>();
	private RegistryAccess registryAccess;
	private DamageSources damageSources = new DamageSources();
	protected final RandomSource random = RandomSource.create();
	private boolean raining;
	protected Level(boolean isClientSide, RegistryAccess registryAccess) { this.isClientSide = isClientSide; this.registryAccess = registryAccess; }
	public boolean isClientSide() { return isClientSide; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public DamageSources damageSources() { return damageSources; }
	public RandomSource getRandom() { return random; }
	public abstract List<? extends Player> players();
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	/**
	 * The flags are ignored here and no neighbour updates happen, unlike in Minecraft.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		if (old.getBlock() != state.getBlock()) blockEntities.remove(pos);
		BlockEntity blockEntity = blockEntities.get(pos);
		if (blockEntity != null) blockEntity.setBlockState(state);
		else if (state.getBlock() instanceof EntityBlock entityBlock) {
			blockEntity = entityBlock.newBlockEntity(pos, state);
			if (blockEntity != null) {
				blockEntity.setLevel(this);
				blockEntities.put(pos, blockEntity);
			}
		}
		onBlockChanged(pos, state);
		return true;
	}
	protected void onBlockChanged(BlockPos pos, BlockState state) {
	}
	public void forEachBlock(java.util.function.BiConsumer<BlockPos, BlockState> action) { new HashMap<>(blocks).forEach(action); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
	public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	/**
	 * This always returns true, whereas Minecraft checks whether the chunk is loaded.
	 */
	public boolean hasChunkAt(BlockPos pos) { return true; }
	public int getMinY() { return -64; }
	public void setRaining(boolean raining) { this.raining = raining; }
	/**
	 * Minecraft also checks sky access and the biome's precipitation, but this stub only looks for
	 * collision shapes in the 64 blocks upward.
	 */
	public boolean isRainingAt(BlockPos pos) {
		if (!raining) return false;
		for (BlockPos above = pos; above.getY() < pos.getY() + 64; above = above.above()) {
			if (!getBlockState(above).getCollisionShape(this, above).isEmpty()) return false;
		}
		return true;
	}
	public Iterable<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }
	public Entity getEntity(UUID uuid) {
		Entity entity = entities.get(uuid);
		if (entity != null) return entity;
		for (Player player : players()) {
			if (player.getUUID().equals(uuid)) return player;
		}
		return null;
	}
	public List<Entity> getEntities(Entity except, AABB box) {
		List<Entity> result = new ArrayList<>();
		for (Entity entity : getAllEntities()) {
			if (entity != except && entity.getBoundingBox().intersects(box)) result.add(entity);
		}
		return result;
	}
	public boolean addFreshEntity(Entity entity) { entity.setLevel(this); entities.put(entity.getUUID(), entity); return true; }
	public void removeEntity(Entity entity) { entities.remove(entity.getUUID()); }
	public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound.location().toString());
	}
	public void playSound(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source) {
		playSound(entity, x, y, z, sound, source, 1.0F, 1.0F);
	}
	public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(entity, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}
	public void playSound(Entity entity, BlockPos pos, SoundEvent sound, SoundSource source) { playSound(entity, pos, sound, source, 1.0F, 1.0F); }
	public void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos pos) { gameEvents.add(event.value().name()); }
	/**
	 * This is empty here, whereas Minecraft runs the explosion.
	 */
	public void explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, Vec3 pos, float radius, boolean fire, ExplosionInteraction interaction) {
	}
	/**
	 * This samples the ray every 0.01 blocks and tests only the bounding box of the outline shape,
	 * ignoring fluids, whereas Minecraft visits each block the ray crosses and uses the shape that
	 * the context chooses.
	 */
	public BlockHitResult clip(ClipContext context) {
		Vec3 from = context.getFrom();
		Vec3 to = context.getTo();
		Vec3 direction = to.subtract(from);
		double length = direction.length();
		BlockPos last = null;
		for (double d = 0; d <= length; d += 0.01) {
			BlockPos pos = BlockPos.containing(from.add(direction.scale(d / length)));
			if (pos.equals(last)) continue;
			last = pos;
			VoxelShape shape = getBlockState(pos).getShape(this, pos);
			if (shape.isEmpty()) continue;
			AABB box = shape.bounds().move(pos.getX(), pos.getY(), pos.getZ());
			BlockHitResult hit = intersect(box, from, direction, pos);
			if (hit != null) return hit;
		}
		return BlockHitResult.miss(to, Direction.getApproximateNearest(direction), BlockPos.containing(to));
	}
	private static BlockHitResult intersect(AABB box, Vec3 from, Vec3 direction, BlockPos pos) {
		double tMin = 0;
		double tMax = 1;
		Direction face = null;
		double[] min = {box.minX, box.minY, box.minZ};
		double[] max = {box.maxX, box.maxY, box.maxZ};
		double[] origin = {from.x, from.y, from.z};
		double[] dir = {direction.x, direction.y, direction.z};
		Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
		for (int axis = 0; axis < 3; axis++) {
			if (Math.abs(dir[axis]) < 1.0E-9) {
				if (origin[axis] < min[axis] || origin[axis] > max[axis]) return null;
				continue;
			}
			double t1 = (min[axis] - origin[axis]) / dir[axis];
			double t2 = (max[axis] - origin[axis]) / dir[axis];
			Direction entered = dir[axis] > 0 ? faces[axis][0] : faces[axis][1];
			double near = Math.min(t1, t2);
			double far = Math.max(t1, t2);
			if (near > tMin) {
				tMin = near;
				face = entered;
			}
			tMax = Math.min(tMax, far);
			if (tMin > tMax) return null;
		}
		if (face == null) face = Direction.getApproximateNearest(direction).getOpposite();
		return new BlockHitResult(from.add(direction.scale(tMin)), face, pos, false);
	}
	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT, TRIGGER
	}
}
