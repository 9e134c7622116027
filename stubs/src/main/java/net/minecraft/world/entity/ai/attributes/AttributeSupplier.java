// Stand-in: Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.*;

public class AttributeSupplier {
	private Map<Holder<Attribute>, Double> values;
	private AttributeSupplier(Map<Holder<Attribute>, Double> values) { this.values = values; }
	public static Builder builder() { return new Builder(); }
	public Map<Holder<Attribute>, AttributeInstance> createInstances() {
		Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();
		values.forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(value)));
		return instances;
	}
	public static class Builder {
		private Map<Holder<Attribute>, Double> values = new HashMap<>();
		public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
		public Builder add(Holder<Attribute> attribute, double value) { this.values.put(attribute, value); return this; }
		public AttributeSupplier build() { return new AttributeSupplier(new HashMap<>(this.values)); }
	}
}
