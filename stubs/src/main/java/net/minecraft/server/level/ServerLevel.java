// Stand-in: Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ServerLevel extends Level {
	private MinecraftServer server;
	private List<ServerPlayer> players = new ArrayList<>();
	private Map<UUID, ServerEntity> tracked = new LinkedHashMap<>();
	public final List<String> particles = new ArrayList<>();
	private long gameTime;
	public ServerLevel(MinecraftServer server, RegistryAccess registryAccess) { super(false, registryAccess); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public List<ServerPlayer> players() { return players; }
	public void addNewPlayer(ServerPlayer player) { players.add(player); }
	public Iterable<Entity> getAllEntities() { List<Entity> all = new ArrayList<>(players); all.addAll(entities.values()); return all; }
	public void removeEntity(Entity entity) { super.removeEntity(entity); players.remove(entity); }
	public boolean tryAddFreshEntityWithPassengers(Entity entity) { return addFreshEntity(entity); }
	protected void onBlockChanged(BlockPos pos, BlockState state) { server.sendBlockChange(pos, state); }
	/**
	 * Returns the particle count, while vanilla returns how many players the particles were sent
	 * to.
	 */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " x" + count);
		server.sendParticles(particle, x, y, z, count);
		return count;
	}
	public void tick() {
		gameTime++;
		for (ServerPlayer player : new ArrayList<>(players)) player.tick();
		for (Entity entity : new ArrayList<>(entities.values())) {
			if (!entity.isRemoved()) entity.tick();
		}
		tickBlockEntities();
		for (Entity entity : new ArrayList<>(entities.values())) {
			if (entity instanceof ItemEntity item) tickPickup(item);
		}
		for (Entity entity : getAllEntities()) {
			if (!entity.isRemoved()) touchBlocks(entity);
		}
		for (Entity entity : getAllEntities()) {
			tracked.computeIfAbsent(entity.getUUID(), uuid -> new ServerEntity(this, entity)).sendChanges();
		}
		List<UUID> gone = new ArrayList<>();
		tracked.keySet().forEach(uuid -> {
			if (getEntity(uuid) == null) gone.add(uuid);
		});
		gone.forEach(uuid -> {
			tracked.remove(uuid);
			server.sendEntityRemoved(uuid);
		});
	}
	private void tickBlockEntities() {
		for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
			BlockState state = getBlockState(blockEntity.getBlockPos());
			if (getBlockEntity(blockEntity.getBlockPos()) != blockEntity || !(state.getBlock() instanceof EntityBlock entityBlock)) continue;
			BlockEntityTicker<BlockEntity> ticker = entityBlock.getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) blockEntity.getType());
			if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
		}
	}
	private void tickPickup(ItemEntity item) {
		for (ServerPlayer player : players) {
			// Pickup uses the player's box grown by 1 on every axis, while vanilla grows it by 1,
			// 0.5 and 1.
			if (item.isRemoved() || player.isSpectator() || !player.getBoundingBox().inflate(1.0).intersects(item.getBoundingBox())) continue;
			TriState canPickup = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(player, item)).canPickup();
			if (canPickup == TriState.FALSE || canPickup == TriState.DEFAULT && item.pickupDelay > 0) continue;
			player.getInventory().add(item.getItem());
			if (item.getItem().isEmpty()) item.discard();
		}
	}
	private void touchBlocks(Entity entity) {
		AABB box = entity.getBoundingBox();
		for (int x = Mth.floor(box.minX); x <= Mth.floor(box.maxX - 1.0E-7); x++) {
			for (int y = Mth.floor(box.minY); y <= Mth.floor(box.maxY - 1.0E-7); y++) {
				for (int z = Mth.floor(box.minZ); z <= Mth.floor(box.maxZ - 1.0E-7); z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = getBlockState(pos);
					if (!state.isAir()) state.entityInside(this, pos, entity, InsideBlockEffectApplier.NOOP);
				}
			}
		}
		if (entity.onGround() && !entity.isRemoved()) {
			BlockPos below = BlockPos.containing(entity.getX(), entity.getY() - 0.2, entity.getZ());
			BlockState state = getBlockState(below);
			state.getBlock().stepOn(this, below, state, entity);
		}
	}
	public void explode(Entity source, DamageSource damageSource, ExplosionDamageCalculator calculator, Vec3 pos, float radius, boolean fire, ExplosionInteraction interaction) {
		ExplosionDamageCalculator damageCalculator = calculator != null ? calculator : new ExplosionDamageCalculator();
		Explosion explosion = new Explosion() {
			public Vec3 center() { return pos; }
			public float radius() { return radius; }
		};
		// Breaks blocks by straight distance from the centre with no randomness, unlike vanilla,
		// which casts rays of random strength, so results here are always the same.
		if (interaction == ExplosionInteraction.BLOCK) {
			int r = Mth.floor(radius);
			for (BlockPos blockPos : BlockPos.betweenClosed(BlockPos.containing(pos).offset(-r, -r, -r), BlockPos.containing(pos).offset(r, r, r))) {
				BlockState state = getBlockState(blockPos);
				double distance = Math.sqrt(blockPos.getCenter().distanceToSqr(pos));
				Optional<Float> resistance = damageCalculator.getBlockExplosionResistance(explosion, this, blockPos, state);
				float power = (float) (radius - distance);
				if (resistance.isPresent()) power -= (resistance.get() + 0.3F) * 0.3F;
				if (!state.isAir() && power > 0 && damageCalculator.shouldBlockExplode(explosion, this, blockPos, state, power)) removeBlock(blockPos, false);
			}
		}
		DamageSource explosionSource = damageSource != null ? damageSource : damageSources().explosion(source);
		for (Entity entity : getAllEntities()) {
			if (entity instanceof LivingEntity living && entity.distanceToSqr(pos) <= radius * radius * 4 && damageCalculator.shouldDamageEntity(explosion, entity)) {
				// Passes 1.0 as the seen fraction, while vanilla measures how much of the entity
				// the blast can reach.
				living.hurtServer(this, explosionSource, damageCalculator.getEntityDamageAmount(explosion, entity, 1.0F));
			}
		}
		playSound(null, pos.x, pos.y, pos.z, net.minecraft.sounds.SoundEvents.GENERIC_EXPLODE.value(), net.minecraft.sounds.SoundSource.BLOCKS);
	}
}
