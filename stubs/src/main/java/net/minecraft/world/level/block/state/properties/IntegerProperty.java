// Stand-in: Minecraft's IntegerProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.stream.*;

public final class IntegerProperty extends Property<Integer> {
	private List<Integer> values;
	/**
	 * Unchecked here; Minecraft throws for a negative min or a max not above min.
	 */
	private IntegerProperty(String name, int min, int max) { super(name, Integer.class); values = IntStream.rangeClosed(min, max).boxed().toList(); }
	public static IntegerProperty create(String name, int min, int max) { return new IntegerProperty(name, min, max); }
	public List<Integer> getPossibleValues() { return values; }
	public String getName(Integer value) { return value.toString(); }
}
