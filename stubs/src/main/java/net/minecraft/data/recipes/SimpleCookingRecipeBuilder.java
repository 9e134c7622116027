// Stand-in: Minecraft's SimpleCookingRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class SimpleCookingRecipeBuilder {
	private RecipeCategory category;
	private ItemLike result;
	private JsonObject recipe, criteria = new JsonObject();
	private SimpleCookingRecipeBuilder(RecipeCategory category, ItemLike result, JsonObject recipe) {
		this.category = category;
		this.result = result;
		this.recipe = recipe;
	}
	public static <T extends AbstractCookingRecipe> SimpleCookingRecipeBuilder generic(Ingredient input, RecipeCategory category, ItemLike result, float experience, int cookingTime, RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory) {
		String book = serializer != RecipeSerializer.SMELTING_RECIPE ? "food" : result.asItem() instanceof BlockItem ? "blocks" : "misc";
		return new SimpleCookingRecipeBuilder(category, result, serializer.toJson(factory.create(book, input, new ItemStack(result), experience, cookingTime)));
	}
	public static SimpleCookingRecipeBuilder smelting(Ingredient input, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
		return generic(input, category, result, experience, cookingTime, RecipeSerializer.SMELTING_RECIPE, SmeltingRecipe::new);
	}
	public SimpleCookingRecipeBuilder unlockedBy(String name, JsonObject criterion) { criteria.add(name, criterion); return this; }
	public void save(RecipeOutput output) { save(output, BuiltInRegistries.ITEM.getKey(result.asItem())); }
	public void save(RecipeOutput output, String name) { save(output, ResourceLocation.parse(name)); }
	/**
	 * Saves with no unlockedBy criterion too; Minecraft throws IllegalStateException when none was
	 * added.
	 */
	private void save(RecipeOutput output, ResourceLocation id) {
		JsonObject advancement = JsonParser.parseString("{parent:'minecraft:recipes/root',criteria:{has_the_recipe:{trigger:'minecraft:recipe_unlocked',conditions:{recipe:'" + id
				+ "'}}},requirements:[['has_the_recipe']],rewards:{recipes:['" + id + "']}}").getAsJsonObject();
		criteria.asMap().forEach((name, criterion) -> {
			advancement.getAsJsonObject("criteria").add(name, criterion);
			advancement.getAsJsonArray("requirements").get(0).getAsJsonArray().add(name);
		});
		output.accept(id, recipe, id.withPrefix("recipes/" + category.getFolderName() + "/"), advancement);
	}
}
