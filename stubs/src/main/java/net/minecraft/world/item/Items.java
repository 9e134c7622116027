// Stand-in: Minecraft's Items.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.component.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.consume_effects.*;
import net.minecraft.world.level.block.*;

/**
 * Only a few items are registered here, and the food items carry only a consumable component,
 * without the nutrition and saturation that Minecraft gives them.
 */
public final class Items {
	public static final Item AIR = register("air", Item::new, new Item.Properties());
	public static final Item STONE = register("stone", props -> new BlockItem(Blocks.STONE, props), new Item.Properties());
	public static final Item OAK_LEAVES = register("oak_leaves", props -> new BlockItem(Blocks.OAK_LEAVES, props), new Item.Properties());
	public static final Item CAKE = register("cake", props -> new BlockItem(Blocks.CAKE, props), new Item.Properties().stacksTo(1));
	public static final Item APPLE = food("apple");
	public static final Item BAKED_POTATO = food("baked_potato");
	public static final Item BEEF = food("beef");
	public static final Item BEETROOT = food("beetroot");
	public static final Item BEETROOT_SOUP = food("beetroot_soup");
	public static final Item BREAD = food("bread");
	public static final Item CARROT = food("carrot");
	public static final Item CHICKEN = food("chicken");
	/**
	 * Minecraft's chorus fruit also teleports the eater, but this one has no such effect.
	 */
	public static final Item CHORUS_FRUIT = food("chorus_fruit");
	public static final Item COD = food("cod");
	public static final Item COOKED_BEEF = food("cooked_beef");
	public static final Item COOKED_CHICKEN = food("cooked_chicken");
	public static final Item COOKED_COD = food("cooked_cod");
	public static final Item COOKED_MUTTON = food("cooked_mutton");
	public static final Item COOKED_PORKCHOP = food("cooked_porkchop");
	public static final Item COOKED_RABBIT = food("cooked_rabbit");
	public static final Item COOKED_SALMON = food("cooked_salmon");
	public static final Item COOKIE = food("cookie");
	public static final Item DRIED_KELP = register("dried_kelp", Item::new, new Item.Properties().component(DataComponents.CONSUMABLE, Consumable.builder().consumeSeconds(0.8F).build()));
	/**
	 * Minecraft's enchanted golden apple also grants resistance and fire resistance, and this stub
	 * omits both.
	 */
	public static final Item ENCHANTED_GOLDEN_APPLE = food("enchanted_golden_apple", Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.REGENERATION, 400, 1), new MobEffectInstance(MobEffects.ABSORPTION, 2400, 3)), 1.0F)));
	public static final Item GLOW_BERRIES = food("glow_berries");
	public static final Item GOLDEN_APPLE = food("golden_apple", Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.REGENERATION, 100, 1), new MobEffectInstance(MobEffects.ABSORPTION, 2400, 0)), 1.0F)));
	public static final Item GOLDEN_CARROT = food("golden_carrot");
	/**
	 * Minecraft's honey bottle also removes poison, but this one does not.
	 */
	public static final Item HONEY_BOTTLE = food("honey_bottle", Consumable.builder().consumeSeconds(2.0F).animation(ItemUseAnimation.DRINK).sound(SoundEvents.GENERIC_DRINK).hasConsumeParticles(false));
	public static final Item MELON_SLICE = food("melon_slice");
	/**
	 * Minecraft's stews and soups stack to 1 and leave a bowl behind, but here they have neither
	 * that limit nor the remainder.
	 */
	public static final Item MUSHROOM_STEW = food("mushroom_stew");
	public static final Item MUTTON = food("mutton");
	public static final Item POISONOUS_POTATO = food("poisonous_potato", Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.POISON, 100, 0)), 0.6F)));
	public static final Item PORKCHOP = food("porkchop");
	public static final Item POTATO = food("potato");
	public static final Item PUFFERFISH = food("pufferfish", Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.POISON, 1200, 1), new MobEffectInstance(MobEffects.HUNGER, 300, 2)), 1.0F)));
	public static final Item PUMPKIN_PIE = food("pumpkin_pie");
	public static final Item RABBIT = food("rabbit");
	public static final Item RABBIT_STEW = food("rabbit_stew");
	public static final Item ROTTEN_FLESH = food("rotten_flesh", Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.HUNGER, 600, 0)), 0.8F)));
	public static final Item SALMON = food("salmon");
	public static final Item SPIDER_EYE = food("spider_eye", Consumable.builder().onConsume(new ApplyStatusEffectsConsumeEffect(List.of(new MobEffectInstance(MobEffects.POISON, 100, 0)), 1.0F)));
	public static final Item SUSPICIOUS_STEW = food("suspicious_stew");
	public static final Item SWEET_BERRIES = food("sweet_berries");
	public static final Item TROPICAL_FISH = food("tropical_fish");
	public static final Item POTION = register("potion", Item::new, new Item.Properties().stacksTo(1).component(DataComponents.CONSUMABLE, Consumable.builder().consumeSeconds(1.6F).animation(ItemUseAnimation.DRINK).sound(SoundEvents.GENERIC_DRINK).hasConsumeParticles(false).build()).component(DataComponents.POTION_CONTENTS, new PotionContents(List.of())));
	private static Item food(String name) { return food(name, Consumable.builder()); }
	private static Item food(String name, Consumable.Builder consumable) {
		return register(name, Item::new, new Item.Properties().component(DataComponents.CONSUMABLE, consumable.build()));
	}
	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
		Item item = factory.apply(properties.setId(key));
		BuiltInRegistries.ITEM.register(key, item);
		return item;
	}
}
