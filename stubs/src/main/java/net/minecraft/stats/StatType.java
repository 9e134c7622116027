// Stand-in: Minecraft's StatType.
package net.minecraft.stats;

import java.util.*;

public class StatType<T> {
	private Map<T, Stat<T>> stats = new HashMap<>();
	/**
	 * Stats carry no formatter here, unlike vanilla.
	 */
	public Stat<T> get(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(this, v)); }
}
