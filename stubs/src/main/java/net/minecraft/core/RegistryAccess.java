// Stand-in: Minecraft's RegistryAccess.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;

public interface RegistryAccess extends HolderLookup.Provider {
	<E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey);
	class ImmutableRegistryAccess implements RegistryAccess {
		private Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();
		public ImmutableRegistryAccess(Iterable<? extends Registry<?>> registries) {
			registries.forEach(registry -> this.registries.put(registry.key(), registry));
		}
		public <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
			Registry<?> registry = this.registries.get(registryKey);
			if (registry == null) throw new IllegalStateException("Missing registry: " + registryKey);
			return (Registry<E>) registry;
		}
	}
}
