// Stand-in: Minecraft's Holder.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
	T value();
	default ResourceKey<T> getKey() { return null; }
	default boolean is(TagKey<T> tag) { return false; }
	default boolean is(ResourceKey<T> key) { return key == getKey(); }
	static <T> Holder<T> direct(T value) { return () -> value; }
	class Reference<T> implements Holder<T> {
		private ResourceKey<T> key;
		private T value;
		final Set<TagKey<T>> tags = new HashSet<>();
		Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
		public static <T> Reference<T> createStandAlone(ResourceKey<T> key) { return new Reference<>(key, null); }
		public ResourceKey<T> key() { return this.key; }
		public ResourceKey<T> getKey() { return this.key; }
		public T value() { if (this.value == null) throw new IllegalStateException("Trying to access unbound value '" + this.key + "'"); return this.value; }
		public boolean is(TagKey<T> tag) { return this.tags.contains(tag); }
	}
}
