// Stand-in: Minecraft's SmokingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;

public class SmokingRecipe extends AbstractCookingRecipe {
	public SmokingRecipe(String category, Ingredient input, ItemStack result, float experience, int cookingTime) { super(category, input, result, experience, cookingTime); }
}
