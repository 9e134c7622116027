// Stand-in: Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.stats.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public abstract class Player extends LivingEntity {
	private Inventory inventory = new Inventory(this);
	private FoodData foodData = new FoodData();
	private GameProfile gameProfile;
	public final Map<Object, Integer> stats = new HashMap<>();
	public Player(Level level, GameProfile gameProfile) { super(EntityType.PLAYER, level); this.gameProfile = gameProfile; uuid = gameProfile.getId(); }
	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.MOVEMENT_SPEED, 0.1).add(Attributes.BLOCK_INTERACTION_RANGE).add(Attributes.ENTITY_INTERACTION_RANGE);
	}
	public abstract GameType gameMode();
	protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
	}
	public void tick() { super.tick(); NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
	public GameProfile getGameProfile() { return gameProfile; }
	public String getScoreboardName() { return gameProfile.getName(); }
	public Inventory getInventory() { return inventory; }
	public FoodData getFoodData() { return foodData; }
	public boolean isCreative() { return gameMode() == GameType.CREATIVE; }
	public boolean isSpectator() { return gameMode() == GameType.SPECTATOR; }
	public boolean hasInfiniteMaterials() { return isCreative(); }
	/**
	 * Measures to the block's centre, whereas Minecraft measures to the nearest point of the
	 * block's box, so in-range corners can fail here.
	 */
	public boolean canInteractWithBlock(net.minecraft.core.BlockPos pos, double distance) { return pos.getCenter().distanceToSqr(getEyePosition()) < Math.pow(getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE) + distance, 2); }
	/**
	 * Decides by game mode alone; Minecraft reads the mayBuild flag from the player's abilities.
	 */
	public boolean mayBuild() { return gameMode() != GameType.ADVENTURE && gameMode() != GameType.SPECTATOR; }
	public boolean canEat(boolean canAlwaysEat) { return isCreative() || canAlwaysEat || foodData.needsFood(); }
	/**
	 * Fixed at true; no loading state is tracked.
	 */
	public boolean hasClientLoaded() { return true; }
	public void awardStat(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
	public void awardStat(ResourceLocation stat) { awardStat(Stats.CUSTOM.get(stat)); }
	public void displayClientMessage(Component message, boolean overlay) {
	}
	public ItemStack getItemBySlot(EquipmentSlot slot) { return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) inventory.setItem(inventory.getSelectedSlot(), stack);
		else super.setItemSlot(slot, stack);
	}
	/**
	 * retainOwnership is ignored, no thrower is recorded, and a non-random drop gets no velocity,
	 * whereas Minecraft throws it along the look direction.
	 */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
		if (stack.isEmpty()) return null;
		ItemEntity item = new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack.copy());
		item.pickupDelay = 40;
		if (throwRandomly) item.setDeltaMovement(getRandom().nextFloat() * 0.5 - 0.25, 0.2, getRandom().nextFloat() * 0.5 - 0.25);
		level().addFreshEntity(item);
		return item;
	}
	public InteractionResult interactOn(Entity entity, InteractionHand hand) {
		InteractionResult cancelled = CommonHooks.onInteractEntity(this, entity, hand);
		if (cancelled != null) return cancelled;
		return entity.interact(this, hand);
	}
	protected void addAdditionalSaveData(ValueOutput output) {
		output.putFloat("Health", getHealth());
		ValueOutput.TypedOutputList<ItemStack> items = output.list("Inventory", ItemStack.CODEC);
		inventory.getNonEquipmentItems().forEach(items::add);
	}
	protected void readAdditionalSaveData(ValueInput input) {
		setHealth(input.getFloatOr("Health", getMaxHealth()));
		int[] slot = {0};
		input.listOrEmpty("Inventory", ItemStack.CODEC).forEach(stack -> inventory.setItem(slot[0]++, stack));
	}
}
