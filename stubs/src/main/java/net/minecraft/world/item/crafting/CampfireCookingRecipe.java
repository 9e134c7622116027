// Stand-in: Minecraft's CampfireCookingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;

public class CampfireCookingRecipe extends AbstractCookingRecipe {
	public CampfireCookingRecipe(String category, Ingredient input, ItemStack result, float experience, int cookingTime) { super(category, input, result, experience, cookingTime); }
}
