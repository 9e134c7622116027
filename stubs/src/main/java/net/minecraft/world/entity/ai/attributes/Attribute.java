// Stand-in: Minecraft's Attribute.
package net.minecraft.world.entity.ai.attributes;

/**
 * No bounds are applied, unlike Minecraft's ranged attributes.
 */
public class Attribute {
	private double defaultValue;
	public Attribute(double defaultValue) { this.defaultValue = defaultValue; }
	public double getDefaultValue() { return defaultValue; }
}
