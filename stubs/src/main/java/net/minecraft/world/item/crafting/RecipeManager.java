// Stand-in: Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import java.util.*;

import net.minecraft.world.item.*;

public class RecipeManager {
	private List<AbstractCookingRecipe> recipes;
	public RecipeManager(Collection<JsonElement> files) { recipes = files.stream().map(RecipeSerializer::fromJson).toList(); }
	public <T extends AbstractCookingRecipe> Optional<T> getRecipeFor(RecipeType<T> type, ItemStack input) {
		return recipes.stream().filter(recipe -> type.recipeClass().isInstance(recipe) && recipe.input.test(input)).map(type.recipeClass()::cast).findFirst();
	}
}
