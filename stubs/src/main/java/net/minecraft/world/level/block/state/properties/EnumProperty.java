// Stand-in: Minecraft's EnumProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

import net.minecraft.util.*;

public final class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	private List<T> values;
	private EnumProperty(String name, Class<T> type, List<T> values) { super(name, type); this.values = values; }
	@SafeVarargs
	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> type, T... values) {
		return new EnumProperty<>(name, type, values.length == 0 ? List.of(type.getEnumConstants()) : List.of(values));
	}
	public List<T> getPossibleValues() { return values; }
	public String getName(T value) { return value.getSerializedName(); }
}
