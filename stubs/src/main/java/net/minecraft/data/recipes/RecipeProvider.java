// Stand-in: Minecraft's RecipeProvider.
package net.minecraft.data.recipes;

import com.google.gson.*;

import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public abstract class RecipeProvider {
	protected final RecipeOutput output;
	/**
	 * The registries argument is ignored here, unlike Minecraft, which keeps it for lookups.
	 */
	protected RecipeProvider(HolderLookup.Provider registries, RecipeOutput output) { this.output = output; }
	protected abstract void buildRecipes();
	private static String path(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath(); }
	protected JsonObject has(ItemLike item) {
		return JsonParser.parseString("{trigger:'minecraft:inventory_changed',conditions:{items:[{items:'" + BuiltInRegistries.ITEM.getKey(item.asItem()) + "'}]}}").getAsJsonObject();
	}
	protected <T extends AbstractCookingRecipe> void simpleCookingRecipe(String method, RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory, int cookingTime, ItemLike material, ItemLike result, float experience) {
		SimpleCookingRecipeBuilder.generic(Ingredient.of(material), RecipeCategory.FOOD, result, experience, cookingTime, serializer, factory)
				.unlockedBy("has_" + path(material), has(material)).save(output, path(result) + "_from_" + method);
	}
	public abstract static class Runner implements DataProvider {
		private PackOutput output;
		private CompletableFuture<HolderLookup.Provider> registries;
		protected Runner(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) { this.output = output; this.registries = registries; }
		protected abstract RecipeProvider createRecipeProvider(HolderLookup.Provider registries, RecipeOutput output);
		/**
		 * Blocks on join and writes synchronously; Minecraft's run returns a CompletableFuture.
		 */
		public void run(CachedOutput cache) {
			createRecipeProvider(this.registries.join(), (id, recipe, advancementId, advancement) -> {
				DataProvider.saveStable(cache, recipe, this.output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe").json(id));
				DataProvider.saveStable(cache, advancement, this.output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement").json(advancementId));
			}).buildRecipes();
		}
	}
}
