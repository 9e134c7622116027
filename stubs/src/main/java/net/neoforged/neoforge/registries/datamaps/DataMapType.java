// Stand-in: NeoForge's DataMapType.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class DataMapType<R, T> {
	private ResourceLocation id;
	private ResourceKey<Registry<R>> registryKey;
	private Codec<T> codec;
	private DataMapType(ResourceLocation id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
		this.id = id;
		this.registryKey = registryKey;
		this.codec = codec;
	}
	public static <T, R> Builder<T, R> builder(ResourceLocation id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) {
		return new Builder<>(id, registryKey, codec);
	}
	public ResourceLocation id() { return id; }
	public ResourceKey<Registry<R>> registryKey() { return registryKey; }
	public Codec<T> codec() { return codec; }
	public static class Builder<T, R> {
		private ResourceLocation id;
		private ResourceKey<Registry<R>> registryKey;
		private Codec<T> codec;
		Builder(ResourceLocation id, ResourceKey<Registry<R>> registryKey, Codec<T> codec) { this.id = id; this.registryKey = registryKey; this.codec = codec; }
		/**
		 * Both arguments are ignored in this stub, so a built type is never synced, unlike
		 * NeoForge, which keeps the network codec and mandatory flag.
		 */
		public Builder<T, R> synced(Codec<T> networkCodec, boolean mandatory) { return this; }
		public DataMapType<R, T> build() { return new DataMapType<>(this.id, this.registryKey, this.codec); }
	}
}
