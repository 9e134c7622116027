// Stand-in: DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
	// a field has a getter and its codec; a group, always a whole record, has one codec for all its fields
	private Function<O, F> getter;
	private MapCodec<F> codec;
	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }
	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
	public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) { return mapCodec(builder).codec(); }
	private <T> RecordBuilder<T> encodeField(O object, DynamicOps<T> ops, RecordBuilder<T> builder) { return codec.encode(getter.apply(object), ops, builder); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
		RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
		return record.codec;
	}
	private static <O, R> RecordCodecBuilder<O, R> group(List<RecordCodecBuilder<O, ?>> parts, Function<Object[], R> function) {
		return new RecordCodecBuilder<>(null, new MapCodec<>() {
			public <T> RecordBuilder<T> encode(R record, DynamicOps<T> ops, RecordBuilder<T> builder) {
				for (RecordCodecBuilder<O, ?> part : parts) builder = part.encodeField((O) record, ops, builder);
				return builder;
			}
			public <T> DataResult<R> decode(DynamicOps<T> ops, MapLike<T> input) {
				Object[] values = new Object[parts.size()];
				List<String> errors = new ArrayList<>();
				for (int i = 0; i < values.length; i++) {
					DataResult<?> value = parts.get(i).codec.decode(ops, input);
					value.error().ifPresent(e -> errors.add(e.message()));
					values[i] = value.result().orElse(null);
				}
				return errors.isEmpty() ? DataResult.success(function.apply(values)) : DataResult.error(() -> String.join("; ", errors));
			}
		});
	}
	public static final class Instance<O> {
		private Instance() { }
		/**
		 * Only two to five fields per group in this stub; the real Instance.group takes one to
		 * sixteen.
		 */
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
		/**
		 * The instance argument is unused in this stub, as in P3 to P5, unlike the real builder.
		 */
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, BiFunction<T1, T2, R> f) { return group(this.parts, v -> f.apply((T1) v[0], (T2) v[1])); }
	}
	public record P3<O, T1, T2, T3>(List<RecordCodecBuilder<O, ?>> parts) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function3<T1, T2, T3, R> f) { return group(this.parts, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
	}
	public record P4<O, T1, T2, T3, T4>(List<RecordCodecBuilder<O, ?>> parts) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function4<T1, T2, T3, T4, R> f) { return group(this.parts, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3])); }
	}
	public record P5<O, T1, T2, T3, T4, T5>(List<RecordCodecBuilder<O, ?>> parts) {
		public <R> RecordCodecBuilder<O, R> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, R> f) { return group(this.parts, v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4])); }
	}
}
