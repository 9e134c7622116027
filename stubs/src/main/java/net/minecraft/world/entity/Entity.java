// Stand-in: Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Entity extends AttachmentHolder {
	private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
	private static int nextId;
	private EntityType<?> type;
	private Level level;
	private int id = nextId++;
	protected UUID uuid = UUID.randomUUID();
	public int tickCount;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot;
	private float xRot;
	protected boolean onGround;
	public boolean horizontalCollision;
	public boolean verticalCollision;
	public boolean wasInPowderSnow;
	public double fallDistance;
	private boolean invulnerable;
	private boolean removed;
	private boolean shiftKeyDown;
	private boolean sprinting;
	protected final RandomSource random = RandomSource.create();
	protected final SynchedEntityData entityData;
	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
		builder.define(DATA_NO_GRAVITY, false);
		defineSynchedData(builder);
		entityData = builder.build();
	}
	protected abstract void defineSynchedData(SynchedEntityData.Builder builder);
	protected abstract void readAdditionalSaveData(ValueInput input);
	protected abstract void addAdditionalSaveData(ValueOutput output);
	public EntityType<?> getType() { return type; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public String getStringUUID() { return uuid.toString(); }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public DamageSources damageSources() { return level.damageSources(); }
	public SynchedEntityData getEntityData() { return entityData; }
	public RandomSource getRandom() { return random; }
	/**
	 * Increments tickCount itself; in Minecraft the level's tick loop increments it, and tick runs
	 * baseTick for fire and fluid state.
	 */
	public void tick() { tickCount++; }
	public Vec3 position() { return position; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
	public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
	/**
	 * Keeps this same object when changing level; Minecraft's cross-level teleport recreates
	 * non-player entities in the target level.
	 */
	public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean setCamera) {
		if (level != this.level) {
			this.level.removeEntity(this);
			this.level = level;
		}
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
		return true;
	}
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	/**
	 * Returns yRot; Minecraft's base Entity returns 0 here.
	 */
	public float getYHeadRot() { return yRot; }
	public void setYHeadRot(float yHeadRot) {
	}
	public void setYBodyRot(float yBodyRot) {
	}
	/**
	 * partialTick is ignored here and in getEyePosition; Minecraft interpolates from the previous
	 * tick's values.
	 */
	public float getViewYRot(float partialTick) { return getYRot(); }
	public float getViewXRot(float partialTick) { return getXRot(); }
	public final Vec3 calculateViewVector(float xRot, float yRot) {
		float pitch = xRot * (float) (Math.PI / 180.0);
		float yaw = -yRot * (float) (Math.PI / 180.0);
		float cosYaw = Mth.cos(yaw);
		float sinYaw = Mth.sin(yaw);
		float cosPitch = Mth.cos(pitch);
		float sinPitch = Mth.sin(pitch);
		return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}
	public Vec3 getViewVector(float partialTick) { return calculateViewVector(getViewXRot(partialTick), getViewYRot(partialTick)); }
	public Direction getDirection() { return Direction.fromYRot(getYRot()); }
	public float getEyeHeight() { return type.getHeight() * 0.85F; }
	public Vec3 getEyePosition() { return position.add(0, getEyeHeight(), 0); }
	public Vec3 getEyePosition(float partialTick) { return getEyePosition(); }
	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
	}
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
	public boolean onGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public void resetFallDistance() { fallDistance = 0; }
	public boolean isNoGravity() { return entityData.get(DATA_NO_GRAVITY); }
	public void setNoGravity(boolean noGravity) { entityData.set(DATA_NO_GRAVITY, noGravity); }
	public boolean isInvulnerable() { return invulnerable; }
	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean isSteppingCarefully() { return isShiftKeyDown(); }
	public boolean isSpectator() { return false; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; level.removeEntity(this); }
	public double distanceToSqr(Vec3 pos) { return position.distanceToSqr(pos); }
	public BlockPos getBlockPosBelowThatAffectsMyMovement() { return BlockPos.containing(getX(), getY() - 0.5000001, getZ()); }
	public void syncData(AttachmentType<?> type) { if (level instanceof ServerLevel serverLevel) serverLevel.getServer().syncAttachment(this, type); }
	public final boolean hurt(DamageSource source, float amount) { return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount); }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public void gameEvent(Holder<GameEvent> event) { level.gameEvent(this, event, blockPosition()); }
	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	public void moveRelative(float amount, Vec3 input) {
		double length = input.lengthSqr();
		if (length < 1.0E-7) return;
		Vec3 scaled = (length > 1.0 ? input.normalize() : input).scale(amount);
		float sin = Mth.sin(getYRot() * (float) (Math.PI / 180.0));
		float cos = Mth.cos(getYRot() * (float) (Math.PI / 180.0));
		setDeltaMovement(deltaMovement.add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin));
	}
	public void move(MoverType type, Vec3 movement) {
		AABB box = getBoundingBox();
		double dy = collide(box, movement.y, 1);
		box = box.move(0, dy, 0);
		// X always goes before Z; Minecraft resolves the larger horizontal component first and
		// also tries stepping up.
		double dx = collide(box, movement.x, 0);
		box = box.move(dx, 0, 0);
		double dz = collide(box, movement.z, 2);
		horizontalCollision = dx != movement.x || dz != movement.z;
		verticalCollision = dy != movement.y;
		boolean wasOnGround = onGround;
		onGround = verticalCollision && movement.y < 0;
		setPos(getX() + dx, getY() + dy, getZ() + dz);
		Vec3 motion = deltaMovement;
		setDeltaMovement(dx != movement.x ? 0 : motion.x, dy != movement.y ? 0 : motion.y, dz != movement.z ? 0 : motion.z);
		checkFallDamage(dy, onGround || wasOnGround && dy == 0);
	}
	public void checkFallDamage(double dy, boolean landed) {
		if (landed) {
			// Uses the generic source; Minecraft goes through the landed block's fallOn, which
			// passes the fall source and lets blocks change the damage.
			if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F, damageSources().generic());
			resetFallDistance();
		} else if (dy < 0) {
			fallDistance -= dy;
		}
	}
	public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) { return false; }
	private double collide(AABB box, double movement, int axis) {
		if (movement == 0) return 0;
		AABB swept = box.expandTowards(axis == 0 ? movement : 0, axis == 1 ? movement : 0, axis == 2 ? movement : 0);
		for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(swept.minX, swept.minY, swept.minZ), BlockPos.containing(swept.maxX - 1.0E-7, swept.maxY - 1.0E-7, swept.maxZ - 1.0E-7))) {
			VoxelShape shape = level.getBlockState(pos).getCollisionShape(level, pos);
			// Clips against the shape's overall bounds, so multi-box shapes such as stairs act as
			// a full box; Minecraft checks each box and collides with entities too.
			if (!shape.isEmpty()) movement = clip(box, shape.bounds().move(pos.getX(), pos.getY(), pos.getZ()), movement, axis);
		}
		return Math.abs(movement) < 1.0E-7 ? 0 : movement;
	}
	// stops a movement along one axis at a block the box overlaps on the other two
	private static double clip(AABB box, AABB block, double movement, int axis) {
		for (int other = 0; other < 3; other++) if (other != axis && !(box.min(other) < block.max(other) && box.max(other) > block.min(other))) return movement;
		if (movement > 0 && box.max(axis) <= block.min(axis)) return Math.min(movement, block.min(axis) - box.max(axis));
		if (movement < 0 && box.min(axis) >= block.max(axis)) return Math.max(movement, block.max(axis) - box.min(axis));
		return movement;
	}
	public void spawnItemParticles(net.minecraft.world.item.ItemStack stack, int count) {
	}
	public final void saveWithoutId(ValueOutput output) {
		// Saved as a string here; Minecraft saves UUID as four ints and rotation as a two-float
		// Rotation list, not as YRot and XRot.
		output.putString("UUID", getStringUUID());
		output.store("Pos", Vec3.CODEC, position);
		output.putFloat("YRot", yRot);
		output.putFloat("XRot", xRot);
		output.putBoolean("NoGravity", isNoGravity());
		output.putBoolean("Invulnerable", invulnerable);
		addAdditionalSaveData(output);
		saveAttachments(output);
	}
	public final void load(ValueInput input) {
		input.getString("UUID").ifPresent(uuid -> setUUID(UUID.fromString(uuid)));
		input.read("Pos", Vec3.CODEC).ifPresent(this::setPos);
		setYRot(input.getFloatOr("YRot", 0));
		setXRot(input.getFloatOr("XRot", 0));
		setNoGravity(input.getBooleanOr("NoGravity", false));
		setInvulnerable(input.getBooleanOr("Invulnerable", false));
		readAdditionalSaveData(input);
		loadAttachments(input);
	}
}
