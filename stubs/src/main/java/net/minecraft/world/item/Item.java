// Stand-in: Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
	final Map<DataComponentType<?>, Object> components;
	private String descriptionId;
	public Item(Properties properties) {
		components = properties.components;
		descriptionId = properties.descriptionPrefix + "." + properties.id.location().getNamespace() + "." + properties.id.location().getPath();
	}
	public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }
	public Item asItem() { return this; }
	public Holder<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }
	public String getDescriptionId() { return descriptionId; }
	/**
	 * Handles only the consumable component; Minecraft's Item.use also swaps equippable items into
	 * their slot.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.startConsuming(player, stack, hand) : InteractionResult.PASS;
	}
	public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.onConsume(level, entity, stack) : stack;
	}
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.consumeTicks() : 0;
	}
	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.animation() : ItemUseAnimation.NONE;
	}
	public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
	}
	public static class Properties {
		final Map<DataComponentType<?>, Object> components = new HashMap<>();
		ResourceKey<Item> id;
		String descriptionPrefix = "item";
		/**
		 * Sets only stack size and rarity defaults; Minecraft's defaults also include components
		 * such as lore, enchantments and attribute modifiers.
		 */
		public Properties() { this.components.put(DataComponents.MAX_STACK_SIZE, 64); this.components.put(DataComponents.RARITY, Rarity.COMMON); }
		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		public <T> Properties component(DataComponentType<T> type, T value) { this.components.put(type, value); return this; }
		public <T> Properties component(Supplier<? extends DataComponentType<T>> type, T value) { return component(type.get(), value); }
		public Properties stacksTo(int maxStackSize) { return component(DataComponents.MAX_STACK_SIZE, maxStackSize); }
		public Properties durability(int maxDamage) {
			component(DataComponents.MAX_DAMAGE, maxDamage);
			component(DataComponents.DAMAGE, 0);
			return stacksTo(1);
		}
		public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
		public Properties useBlockDescriptionPrefix() { this.descriptionPrefix = "block"; return this; }
	}
}
