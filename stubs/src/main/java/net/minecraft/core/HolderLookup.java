// Stand-in: Minecraft's HolderLookup.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

import net.minecraft.resources.*;

public interface HolderLookup {
	interface RegistryLookup<T> {
		Stream<Holder.Reference<T>> listElements();
		Optional<Holder.Reference<T>> get(ResourceKey<T> key);
		default Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key)); }
	}
	interface Provider {
		<T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey);
		default <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
			RegistryLookup<T> lookup = lookupOrThrow((ResourceKey<? extends Registry<? extends T>>) (ResourceKey<?>) ResourceKey.createRegistryKey(key.registry()));
			return lookup.getOrThrow(key);
		}
	}
}
