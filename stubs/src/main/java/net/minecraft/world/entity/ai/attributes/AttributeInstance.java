// Stand-in: Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.resources.*;

public class AttributeInstance {
	private Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	private double baseValue;
	public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
	public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
	public void addOrUpdateTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
	public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
	public void replaceFrom(AttributeInstance other) { baseValue = other.baseValue; modifiers = new LinkedHashMap<>(other.modifiers); }
	/**
	 * Returns the raw sum without clamping, whereas Minecraft passes it through the attribute's
	 * sanitizer, which keeps ranged attributes within bounds.
	 */
	public double getValue() {
		double value = baseValue;
		for (AttributeModifier modifier : modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_VALUE) value += modifier.amount();
		}
		double result = value;
		for (AttributeModifier modifier : modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) result += value * modifier.amount();
		}
		for (AttributeModifier modifier : modifiers.values()) {
			if (modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) result *= 1.0 + modifier.amount();
		}
		return result;
	}
}
