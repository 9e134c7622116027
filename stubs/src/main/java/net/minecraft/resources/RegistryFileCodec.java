// Stand-in: Minecraft's RegistryFileCodec.
package net.minecraft.resources;

import com.mojang.serialization.*;

import net.minecraft.core.*;

public final class RegistryFileCodec {
	public static <E> Codec<Holder<E>> create(ResourceKey<? extends Registry<E>> registryKey, Codec<E> elementCodec) {
		// Names give unbound references; Minecraft resolves them via registries.
		return Codec.withAlternative(ResourceLocation.CODEC.xmap(location -> Holder.Reference.createStandAlone(ResourceKey.create(registryKey, location)), holder -> holder.getKey().location()),
				elementCodec.xmap(Holder::direct, Holder::value));
	}
}
