// Stand-in: Minecraft's AbstractCookingRecipe.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;

import net.minecraft.world.item.*;

public abstract class AbstractCookingRecipe {
	final String category;
	final Ingredient input;
	final ItemStack result;
	final float experience;
	final int cookingTime;
	protected AbstractCookingRecipe(String category, Ingredient input, ItemStack result, float experience, int cookingTime) {
		this.category = category;
		this.input = input;
		this.result = result;
		this.experience = experience;
		this.cookingTime = cookingTime;
	}
	public ItemStack result() { return result.copy(); }
	/**
	 * Every field is required here and category is a plain string, whereas Minecraft supplies
	 * defaults for experience, cooking time and category when they are absent.
	 */
	static <T extends AbstractCookingRecipe> Codec<T> codec(Factory<T> factory) {
		return RecordCodecBuilder.create(instance -> instance.group(
				Codec.STRING.fieldOf("category").forGetter(recipe -> recipe.category),
				Ingredient.CODEC.fieldOf("ingredient").forGetter(recipe -> recipe.input),
				ItemStack.CODEC.fieldOf("result").forGetter(recipe -> recipe.result),
				Codec.FLOAT.fieldOf("experience").forGetter(recipe -> recipe.experience),
				Codec.INT.fieldOf("cookingtime").forGetter(recipe -> recipe.cookingTime)
		).apply(instance, factory::create));
	}
	public interface Factory<T extends AbstractCookingRecipe> { T create(String category, Ingredient input, ItemStack result, float experience, int cookingTime); }
}
