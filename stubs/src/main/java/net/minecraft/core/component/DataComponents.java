// Stand-in: Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.equipment.*;

public final class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");
	public static final DataComponentType<Rarity> RARITY = register("rarity");
	public static final DataComponentType<Consumable> CONSUMABLE = register("consumable");
	public static final DataComponentType<AdventureModePredicate> CAN_PLACE_ON = register("can_place_on");
	public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");
	public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable");
	/**
	 * Builds each type without a codec or stream codec, so both accessors give null, unlike
	 * Minecraft's components.
	 */
	private static <T> DataComponentType<T> register(String name) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), DataComponentType.<T>builder().build());
	}
}
