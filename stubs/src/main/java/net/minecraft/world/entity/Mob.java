// Stand-in: Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public abstract class Mob extends LivingEntity {
	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes(); }
	protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
	}
	public void aiStep() { if (level() instanceof ServerLevel serverLevel) customServerAiStep(serverLevel); super.aiStep(); }
	protected void customServerAiStep(ServerLevel level) {
	}
	public final InteractionResult interact(Player player, InteractionHand hand) { return mobInteract(player, hand); }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
	/**
	 * Carries over only position, rotation and optionally equipment, whereas Minecraft's
	 * conversion also copies values such as the custom name.
	 */
	public <T extends Mob> T convertTo(EntityType<T> type, ConversionParams params, ConversionParams.AfterConversion<T> afterConversion) {
		if (isRemoved()) return null;
		T converted = type.create(level(), EntitySpawnReason.CONVERSION);
		if (converted == null) return null;
		converted.setPos(getX(), getY(), getZ());
		converted.setYRot(getYRot());
		converted.setXRot(getXRot());
		if (params.keepEquipment()) equipment.forEach(converted::setItemSlot);
		afterConversion.finalizeConversion(converted);
		level().addFreshEntity(converted);
		discard();
		return converted;
	}
	protected void addAdditionalSaveData(ValueOutput output) { output.putFloat("Health", getHealth()); }
	protected void readAdditionalSaveData(ValueInput input) { setHealth(input.getFloatOr("Health", getMaxHealth())); }
}
