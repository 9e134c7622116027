// Stand-in: Minecraft's RecipeCategory.
package net.minecraft.data.recipes;

public enum RecipeCategory {
	/**
	 * Only FOOD here; Minecraft has more.
	 */
	FOOD;
	public String getFolderName() { return name().toLowerCase(); }
}
