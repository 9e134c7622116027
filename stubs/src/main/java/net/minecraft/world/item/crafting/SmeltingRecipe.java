// Stand-in: Minecraft's SmeltingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.*;

public class SmeltingRecipe extends AbstractCookingRecipe {
	public SmeltingRecipe(String category, Ingredient input, ItemStack result, float experience, int cookingTime) { super(category, input, result, experience, cookingTime); }
}
