// Stand-in: DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.*;

import java.util.function.*;

public abstract class MapCodec<A> {
	public abstract <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix);
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);
	public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
	public Codec<A> codec() {
		MapCodec<A> mapCodec = this;
		return new Codec<>() {
			// The prefix is ignored here; DataFixerUpper builds the encoded map onto the given
			// prefix.
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) { return mapCodec.encode(input, ops, ops.mapBuilder()).build(); }
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(map -> mapCodec.decode(ops, map)).map(value -> Pair.of(value, input));
			}
		};
	}
	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> mapCodec = this;
		return new MapCodec<>() {
			public <T> RecordBuilder<T> encode(S input, DynamicOps<T> ops, RecordBuilder<T> prefix) { return mapCodec.encode(from.apply(input), ops, prefix); }
			public <T> DataResult<S> decode(DynamicOps<T> ops, MapLike<T> input) { return mapCodec.decode(ops, input).map(to); }
		};
	}
	public static <A> MapCodec<A> unit(Supplier<A> defaultValue) {
		return new MapCodec<>() {
			public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) { return prefix; }
			public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) { return DataResult.success(defaultValue.get()); }
		};
	}
}
