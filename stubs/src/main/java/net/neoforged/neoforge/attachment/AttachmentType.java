// Stand-in: NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.*;

import java.util.function.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public final class AttachmentType<T> {
	final Function<IAttachmentHolder, T> defaultValue;
	final MapCodec<T> serializer;
	final StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;
	private AttachmentType(Builder<T> builder) { defaultValue = builder.defaultValue; serializer = builder.serializer; syncCodec = builder.syncCodec; }
	public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(holder -> defaultValue.get()); }
	public MapCodec<T> serializer() { return serializer; }
	public StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec() { return syncCodec; }
	public static class Builder<T> {
		private Function<IAttachmentHolder, T> defaultValue;
		private MapCodec<T> serializer;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec;
		private Builder(Function<IAttachmentHolder, T> defaultValue) { this.defaultValue = defaultValue; }
		public Builder<T> serialize(MapCodec<T> serializer) { this.serializer = serializer; return this; }
		public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> syncCodec) { this.syncCodec = syncCodec; return this; }
		public AttachmentType<T> build() { return new AttachmentType<>(this); }
	}
}
