// Stand-in: Minecraft's RecipeType.
package net.minecraft.world.item.crafting;

public record RecipeType<T extends AbstractCookingRecipe>(Class<T> recipeClass) {
	public static final RecipeType<SmeltingRecipe> SMELTING = new RecipeType<>(SmeltingRecipe.class);
	public static final RecipeType<SmokingRecipe> SMOKING = new RecipeType<>(SmokingRecipe.class);
	public static final RecipeType<CampfireCookingRecipe> CAMPFIRE_COOKING = new RecipeType<>(CampfireCookingRecipe.class);
}
