// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
	// a single field has a getter and its codec; a group applied to a function has its parts and the function
	private final Function<O, F> getter;
	private final MapCodec<F> codec;
	private final List<RecordCodecBuilder<O, ?>> parts;
	private final Function<Object[], F> function;
	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; this.parts = null; this.function = null; }

	private RecordCodecBuilder(List<RecordCodecBuilder<O, ?>> parts, Function<Object[], F> function) {
		this.getter = null;
		this.codec = null;
		this.parts = parts;
		this.function = function;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return new MapCodec<>() {
			public <T> RecordBuilder<T> encode(O input, DynamicOps<T> ops, RecordBuilder<T> prefix) { return record.encode(input, ops, prefix); }
			public <T> DataResult<O> decode(DynamicOps<T> ops, MapLike<T> input) { return record.decode(ops, input); }
		};
	}

	private <T> RecordBuilder<T> encode(O object, DynamicOps<T> ops, RecordBuilder<T> builder) {
		if (this.codec != null) {
			return this.codec.encode(this.getter.apply(object), ops, builder);
		}
		for (RecordCodecBuilder<O, ?> part : this.parts) {
			builder = part.encode(object, ops, builder);
		}
		return builder;
	}

	private <T> DataResult<F> decode(DynamicOps<T> ops, MapLike<T> input) {
		if (this.codec != null) {
			return this.codec.decode(ops, input);
		}
		Object[] values = new Object[this.parts.size()];
		List<String> errors = new ArrayList<>();
		for (int i = 0; i < values.length; i++) {
			DataResult<?> value = this.parts.get(i).decode(ops, input);
			value.error().ifPresent(e -> errors.add(e.message()));
			values[i] = value.result().orElse(null);
		}
		return errors.isEmpty() ? DataResult.success(this.function.apply(values)) : DataResult.error(() -> String.join("; ", errors));
	}

	public static final class Instance<O> {
		private Instance() {
		}

		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) { return new P2<>(List.of(t1, t2)); }
		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) { return new P3<>(List.of(t1, t2, t3)); }

		public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
			return new P4<>(List.of(t1, t2, t3, t4));
		}

		public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
			return new P5<>(List.of(t1, t2, t3, t4, t5));
		}
	}

	// the products of a group: the fields, applied to the record's constructor
	public record P2<O, T1, T2>(List<RecordCodecBuilder<O, ?>> parts) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<T1, T2, R> f) { return new RecordCodecBuilder<>(this.parts, v -> f.apply((T1) v[0], (T2) v[1])); }
	}

	public record P3<O, T1, T2, T3>(List<RecordCodecBuilder<O, ?>> parts) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function3<T1, T2, T3, R> f) { return new RecordCodecBuilder<>(this.parts, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
	}

	public record P4<O, T1, T2, T3, T4>(List<RecordCodecBuilder<O, ?>> parts) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function4<T1, T2, T3, T4, R> f) { return new RecordCodecBuilder<>(this.parts, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3])); }
	}

	public record P5<O, T1, T2, T3, T4, T5>(List<RecordCodecBuilder<O, ?>> parts) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, R> f) { return new RecordCodecBuilder<>(this.parts, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4])); }
	}
}
