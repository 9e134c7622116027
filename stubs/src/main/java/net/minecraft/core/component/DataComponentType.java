// Stand-in: Minecraft's DataComponentType.
package net.minecraft.core.component;

import com.mojang.serialization.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
	private Codec<T> codec;
	private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
	private DataComponentType(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
		this.codec = codec;
		this.streamCodec = streamCodec;
	}
	public static <T> Builder<T> builder() { return new Builder<>(); }
	public Codec<T> codec() { return codec; }
	public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }
	public static class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
		public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
		/**
		 * Does nothing here, while Minecraft's builder turns on caching of encoded values.
		 */
		public Builder<T> cacheEncoding() { return this; }
		/**
		 * Keeps a null stream codec when none was set, while Minecraft falls back to one derived
		 * from the persistent codec.
		 */
		public DataComponentType<T> build() { return new DataComponentType<>(this.codec, this.streamCodec); }
	}
}
