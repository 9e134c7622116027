// Stand-in: Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.google.gson.*;
import com.mojang.serialization.*;

import io.netty.buffer.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
	StreamCodec<ByteBuf, Long> LONG = StreamCodec.of(ByteBuf::writeLong, ByteBuf::readLong);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
	static <B extends ByteBuf, V> StreamCodec<B, Optional<V>> optional(StreamCodec<B, V> codec) {
		return StreamCodec.of((buffer, value) -> {
			buffer.writeBoolean(value.isPresent());
			value.ifPresent(v -> codec.encode(buffer, v));
		}, buffer -> buffer.readBoolean() ? Optional.of(codec.decode(buffer)) : Optional.empty());
	}
	static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(IntFunction<? extends M> factory, StreamCodec<? super B, K> keyCodec, StreamCodec<? super B, V> valueCodec) {
		return StreamCodec.of((buffer, map) -> {
			FriendlyByteBuf.writeVarInt(buffer, map.size());
			map.forEach((key, value) -> {
				keyCodec.encode(buffer, key);
				valueCodec.encode(buffer, value);
			});
		}, buffer -> {
			int size = FriendlyByteBuf.readVarInt(buffer);
			M map = factory.apply(size);
			for (int i = 0; i < size; i++) map.put(keyCodec.decode(buffer), valueCodec.decode(buffer));
			return map;
		});
	}
	/**
	 * Sends the value as a JSON string; Minecraft's fromCodec encodes it through NBT.
	 */
	static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) {
		return STRING_UTF8.map(json -> codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow(), value -> codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString());
	}
	/**
	 * Writes a flag and the key's name; Minecraft writes a VarInt registry id plus one, or zero
	 * for a direct value.
	 */
	static <T> StreamCodec<RegistryFriendlyByteBuf, Holder<T>> holder(ResourceKey<? extends Registry<T>> registryKey, StreamCodec<? super RegistryFriendlyByteBuf, T> directCodec) {
		StreamCodec<ByteBuf, ResourceKey<T>> keyCodec = ResourceKey.streamCodec(registryKey);
		return StreamCodec.of((buffer, holder) -> {
			buffer.writeBoolean(holder.getKey() != null);
			if (holder.getKey() != null) keyCodec.encode(buffer, holder.getKey());
			else directCodec.encode(buffer, holder.value());
		}, buffer -> buffer.readBoolean() ? buffer.registryAccess().lookupOrThrow(registryKey).getOrThrow(keyCodec.decode(buffer)) : Holder.direct(directCodec.decode(buffer)));
	}
}
