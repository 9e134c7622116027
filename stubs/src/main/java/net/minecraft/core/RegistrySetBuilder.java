// Stand-in: Minecraft's RegistrySetBuilder.
package net.minecraft.core;

import java.util.*;

import net.minecraft.data.worldgen.*;
import net.minecraft.resources.*;

public class RegistrySetBuilder {
	private List<Entry<?>> entries = new ArrayList<>();
	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		entries.add(new Entry<>(key, bootstrap));
		return this;
	}
	/**
	 * Returns plain registries, each filled by its own bootstrap, while Minecraft's build yields a
	 * lookup provider and lets bootstraps look up other registries.
	 */
	public List<Registry<?>> build() { List<Registry<?>> result = new ArrayList<>(); for (Entry<?> entry : entries) result.add(entry.build()); return result; }
	@FunctionalInterface
	public interface RegistryBootstrap<T> { void run(BootstrapContext<T> context); }
	private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		Registry<T> build() { Registry<T> registry = new Registry<>(this.key); this.bootstrap.run(registry::register); return registry; }
	}
}
