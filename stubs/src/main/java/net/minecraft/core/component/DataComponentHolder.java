// Stand-in: Minecraft's DataComponentHolder, with NeoForge's overloads taking suppliers.
package net.minecraft.core.component;

import java.util.*;
import java.util.function.*;

public interface DataComponentHolder {
	Map<DataComponentType<?>, Object> getComponents();
	default <T> T get(DataComponentType<? extends T> type) { return (T) getComponents().get(type); }
	default <T> T get(Supplier<? extends DataComponentType<? extends T>> type) { return get(type.get()); }
	default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { T value = get(type); return value != null ? value : defaultValue; }
	default <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) { return getOrDefault(type.get(), defaultValue); }
	default boolean has(DataComponentType<?> type) { return getComponents().containsKey(type); }
	default boolean has(Supplier<? extends DataComponentType<?>> type) { return has(type.get()); }
}
