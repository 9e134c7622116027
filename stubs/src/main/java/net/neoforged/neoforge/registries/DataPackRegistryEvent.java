// Stand-in: NeoForge's DataPackRegistryEvent.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public abstract class DataPackRegistryEvent extends Event implements IModBusEvent {
	public static class NewRegistry extends DataPackRegistryEvent {
		public static final List<RegistryData<?>> REGISTRIES = new ArrayList<>();
		public <T> void dataPackRegistry(ResourceKey<Registry<T>> registryKey, Codec<T> codec, Codec<T> networkCodec) {
			REGISTRIES.add(new RegistryData<>(registryKey, codec, networkCodec));
		}
	}
	public record RegistryData<T>(ResourceKey<Registry<T>> key, Codec<T> codec, Codec<T> networkCodec) {
	}
}
