// Stand-in: Minecraft's Ingredient.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record Ingredient(Item item) {
	/**
	 * Only a single item id decodes here, whereas Minecraft also accepts tags and lists of items.
	 */
	public static final Codec<Ingredient> CODEC = ResourceLocation.CODEC.xmap(id -> new Ingredient(BuiltInRegistries.ITEM.getValue(id)), ingredient -> BuiltInRegistries.ITEM.getKey(ingredient.item));
	public static Ingredient of(ItemLike item) { return new Ingredient(item.asItem()); }
	public boolean test(ItemStack stack) { return stack.is(item); }
}
