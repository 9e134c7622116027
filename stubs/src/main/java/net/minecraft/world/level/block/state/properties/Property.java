// Stand-in: Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public abstract class Property<T extends Comparable<T>> {
	private String name;
	private Class<T> type;
	protected Property(String name, Class<T> type) { this.name = name; this.type = type; }
	public String getName() { return name; }
	public Class<T> getValueClass() { return type; }
	public abstract List<T> getPossibleValues();
	public abstract String getName(T value);
	public Optional<T> getValue(String name) { return getPossibleValues().stream().filter(value -> getName(value).equals(name)).findFirst(); }
	public String toString() { return name; }
}
