// Stand-in: Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

/**
 * Keeps only the owner, whereas Minecraft's TamableAnimal also syncs tame and sitting flags.
 */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
	private static final EntityDataAccessor<Optional<UUID>> DATA_OWNER = SynchedEntityData.defineId(TamableAnimal.class, EntityDataSerializers.OPTIONAL_UUID);
	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
	protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(DATA_OWNER, Optional.empty()); }
	public EntityReference<LivingEntity> getOwnerReference() { return entityData.get(DATA_OWNER).map(EntityReference<LivingEntity>::new).orElse(null); }
	public void setOwnerReference(EntityReference<LivingEntity> owner) { entityData.set(DATA_OWNER, Optional.ofNullable(owner).map(EntityReference::getUUID)); }
	public void setOwner(LivingEntity owner) { setOwnerReference(owner == null ? null : EntityReference.of(owner)); }
	public LivingEntity getOwner() {
		EntityReference<LivingEntity> owner = getOwnerReference();
		return owner == null ? null : owner.getEntity(level(), LivingEntity.class);
	}
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		entityData.get(DATA_OWNER).ifPresent(uuid -> output.putString("Owner", uuid.toString()));
	}
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		entityData.set(DATA_OWNER, input.getString("Owner").map(UUID::fromString));
	}
}
