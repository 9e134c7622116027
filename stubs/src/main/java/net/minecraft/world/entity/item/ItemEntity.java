// Stand-in: Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	public int pickupDelay;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) { this(EntityType.ITEM, level); setPos(x, y, z); this.item = item; }
	public ItemStack getItem() { return item; }
	/**
	 * Applies only gravity, movement and a flat 0.98 drag; the stack never ages, despawns or
	 * merges as it does in Minecraft.
	 */
	public void tick() {
		super.tick();
		if (pickupDelay > 0) pickupDelay--;
		setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
		move(MoverType.SELF, getDeltaMovement());
		setDeltaMovement(getDeltaMovement().scale(0.98));
	}
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}
	protected void addAdditionalSaveData(ValueOutput output) { output.store("Item", ItemStack.CODEC, item); }
	protected void readAdditionalSaveData(ValueInput input) { item = input.read("Item", ItemStack.CODEC).orElse(ItemStack.EMPTY); }
}
