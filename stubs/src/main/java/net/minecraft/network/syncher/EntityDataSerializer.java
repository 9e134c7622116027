// Stand-in: Minecraft's EntityDataSerializer.
package net.minecraft.network.syncher;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public interface EntityDataSerializer<T> {
	StreamCodec<? super RegistryFriendlyByteBuf, T> codec();
	/**
	 * Only the codec here; Minecraft's serializer also defines copy.
	 */
	static <T> EntityDataSerializer<T> forValueType(StreamCodec<? super RegistryFriendlyByteBuf, T> codec) { return () -> codec; }
}
