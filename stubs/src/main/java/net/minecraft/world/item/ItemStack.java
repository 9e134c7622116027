// Stand-in: Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.pattern.*;

/**
 * Unlike Minecraft, which stores a "components" patch, this stub codec reads and writes only the
 * id, the count and a plain "damage" integer.
 */
public final class ItemStack implements DataComponentHolder {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			ResourceLocation.CODEC.fieldOf("id").forGetter(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())),
			Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount),
			Codec.INT.optionalFieldOf("damage", 0).forGetter(ItemStack::getDamageValue)
	).apply(instance, (id, count, damage) -> {
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(id), count);
		if (damage > 0) stack.set(DataComponents.DAMAGE, damage);
		return stack;
	}));
	/**
	 * Unlike Minecraft, which sends the item holder and the component patch, this stub sends only
	 * the count, the item id and the damage.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, ItemStack::getCount,
			ResourceLocation.STREAM_CODEC, stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()),
			ByteBufCodecs.VAR_INT, ItemStack::getDamageValue,
			(count, id, damage) -> {
				ItemStack stack = count <= 0 ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.getValue(id), count);
				if (damage > 0) stack.set(DataComponents.DAMAGE, damage);
				return stack;
			});
	private Item item;
	private Map<DataComponentType<?>, Object> components;
	private int count;
	public ItemStack(ItemLike item) { this(item, 1); }
	/**
	 * Here the item's default components are copied into a mutable map, whereas Minecraft keeps a
	 * patch over the item's prototype components.
	 */
	public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; components = new HashMap<>(this.item.components); }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public Holder<Item> getItemHolder() { return getItem().builtInRegistryHolder(); }
	public boolean isEmpty() { return this == EMPTY || item == Items.AIR || count <= 0; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int count) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.clear();
		copy.components.putAll(components);
		return copy;
	}
	public boolean is(Item item) { return getItem() == item; }
	public boolean is(Holder<Item> item) { return getItem() == item.value(); }
	public boolean is(TagKey<Item> tag) { return getItemHolder().is(tag); }
	public Map<DataComponentType<?>, Object> getComponents() { return components; }
	public <T> T set(DataComponentType<T> type, T value) { T old = (T) (value == null ? components.remove(type) : components.put(type, value)); return old; }
	public <T> Stream<T> getAllOfType(Class<? extends T> type) { return components.values().stream().filter(type::isInstance).map(type::cast); }
	public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
	public void hurtAndBreak(int amount, LivingEntity entity, InteractionHand hand) {
		hurtAndBreak(amount, entity, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}
	/**
	 * Unlike Minecraft, no enchantment reduces the damage here, and no break callback or stat
	 * fires when the stack breaks.
	 */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (getMaxDamage() <= 0 || entity instanceof Player player && player.hasInfiniteMaterials()) return;
		int damage = getDamageValue() + amount;
		if (damage >= getMaxDamage()) {
			shrink(1);
			set(DataComponents.DAMAGE, 0);
		} else {
			set(DataComponents.DAMAGE, damage);
		}
	}
	public void consume(int amount, LivingEntity entity) {
		if (entity == null || !(entity instanceof Player player && player.hasInfiniteMaterials())) shrink(amount);
	}
	public boolean canPlaceOnBlockInAdventureMode(BlockInWorld block) {
		AdventureModePredicate predicate = get(DataComponents.CAN_PLACE_ON);
		return predicate != null && predicate.test(block);
	}
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
	public InteractionResult useOn(UseOnContext context) {
		Player player = context.getPlayer();
		if (player != null && !player.mayBuild() && !canPlaceOnBlockInAdventureMode(new BlockInWorld(context.getLevel(), context.getClickedPos(), false))) return InteractionResult.PASS;
		return getItem().useOn(context);
	}
	public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
	public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
}
