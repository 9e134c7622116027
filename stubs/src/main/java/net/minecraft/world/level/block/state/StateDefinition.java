// Stand-in: Minecraft's StateDefinition.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition<O, S> {
	private List<Property<?>> properties;
	private S any;
	/**
	 * Builds a single state from each property's first value; Minecraft builds every combination
	 * of values up front.
	 */
	private StateDefinition(O owner, List<Property<?>> properties) {
		this.properties = List.copyOf(properties);
		LinkedHashMap<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		properties.forEach(property -> values.put(property, property.getPossibleValues().getFirst()));
		any = (S) new BlockState((Block) owner, values);
	}
	public S any() { return any; }
	public List<Property<?>> getProperties() { return properties; }
	public static class Builder<O, S> {
		private O owner;
		private List<Property<?>> properties = new ArrayList<>();
		public Builder(O owner) { this.owner = owner; }
		public Builder<O, S> add(Property<?>... properties) { this.properties.addAll(List.of(properties)); return this; }
		public StateDefinition<O, S> create() { return new StateDefinition<>(this.owner, this.properties); }
	}
}
