// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

public class FoodData {
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	public int getFoodLevel() { return this.foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public void setSaturation(float saturation) { this.saturationLevel = saturation; }
	public boolean needsFood() { return this.foodLevel < 20; }

	public void eat(int food, float saturationModifier) {
		this.foodLevel = Math.min(this.foodLevel + food, 20);
		this.saturationLevel = Math.min(this.saturationLevel + food * saturationModifier * 2.0F, this.foodLevel);
	}
}
