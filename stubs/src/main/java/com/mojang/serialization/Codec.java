// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
	PrimitiveCodec<Boolean> BOOL = new PrimitiveCodec<>() {
		public <T> DataResult<Boolean> read(DynamicOps<T> ops, T input) { return ops.getBooleanValue(input); }
		public <T> T write(DynamicOps<T> ops, Boolean value) { return ops.createBoolean(value); }
	};
	PrimitiveCodec<Integer> INT = new PrimitiveCodec<>() {
		public <T> DataResult<Integer> read(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::intValue); }
		public <T> T write(DynamicOps<T> ops, Integer value) { return ops.createInt(value); }
	};
	PrimitiveCodec<Long> LONG = new PrimitiveCodec<>() {
		public <T> DataResult<Long> read(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::longValue); }
		public <T> T write(DynamicOps<T> ops, Long value) { return ops.createLong(value); }
	};
	PrimitiveCodec<Float> FLOAT = new PrimitiveCodec<>() {
		public <T> DataResult<Float> read(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::floatValue); }
		public <T> T write(DynamicOps<T> ops, Float value) { return ops.createFloat(value); }
	};
	PrimitiveCodec<Double> DOUBLE = new PrimitiveCodec<>() {
		public <T> DataResult<Double> read(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(Number::doubleValue); }
		public <T> T write(DynamicOps<T> ops, Double value) { return ops.createDouble(value); }
	};
	PrimitiveCodec<String> STRING = new PrimitiveCodec<>() {
		public <T> DataResult<String> read(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
		public <T> T write(DynamicOps<T> ops, String value) { return ops.createString(value); }
	};

	<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

	default MapCodec<A> fieldOf(String name) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
				return prefix.add(name, codec.encodeStart(ops, input));
			}

			public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
				T value = input.get(name);
				return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : codec.parse(ops, value);
			}
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			public <T> RecordBuilder<T> encode(Optional<A> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
				return input.isPresent() ? prefix.add(name, codec.encodeStart(ops, input.get())) : prefix;
			}

			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, MapLike<T> input) {
				T value = input.get(name);
				return value == null ? DataResult.success(Optional.empty()) : codec.parse(ops, value).map(Optional::of);
			}
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		return flatXmap(to, s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		Codec<A> codec = this;
		return new Codec<>() {
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
				DataResult<? extends A> value = from.apply(input);
				return value.isError() ? DataResult.error(value.error().orElseThrow().messageSupplier()) : codec.encode(value.getOrThrow(), ops, prefix);
			}

			public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
				return codec.decode(ops, input).flatMap(pair -> to.apply(pair.getFirst()).map(s -> Pair.<S, T>of(s, pair.getSecond())));
			}
		};
	}

	default Codec<A> validate(Function<A, DataResult<A>> checker) { return flatXmap(checker, checker); }

	default Codec<List<A>> listOf() {
		Codec<A> element = this;
		return new Codec<>() {
			public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
				List<T> values = new ArrayList<>();
				List<String> errors = new ArrayList<>();
				for (A a : input) {
					DataResult<T> value = element.encodeStart(ops, a);
					value.result().ifPresent(values::add);
					value.error().ifPresent(e -> errors.add(e.message()));
				}
				return errors.isEmpty() ? DataResult.success(ops.createList(values.stream())) : DataResult.error(() -> String.join("; ", errors));
			}

			public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getStream(input).flatMap(stream -> {
					List<A> values = new ArrayList<>();
					List<String> errors = new ArrayList<>();
					stream.forEach(t -> {
						DataResult<A> value = element.parse(ops, t);
						value.result().ifPresent(values::add);
						value.error().ifPresent(e -> errors.add(e.message()));
					});
					return errors.isEmpty() ? DataResult.success(Pair.of(Collections.unmodifiableList(values), input)) : DataResult.error(() -> String.join("; ", errors));
				});
			}
		};
	}

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
		return new Codec<>() {
			public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
				RecordBuilder<T> builder = ops.mapBuilder();
				input.forEach((key, value) -> builder.add(keyCodec.encodeStart(ops, key).flatMap(ops::getStringValue).map(ops::createString), elementCodec.encodeStart(ops, value)));
				return builder.build(prefix);
			}

			public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(map -> {
					Map<K, V> values = new LinkedHashMap<>();
					List<String> errors = new ArrayList<>();
					map.entries().forEach(entry -> {
						DataResult<K> key = keyCodec.parse(ops, entry.getFirst());
						DataResult<V> value = elementCodec.parse(ops, entry.getSecond());
						key.error().ifPresent(e -> errors.add(e.message()));
						value.error().ifPresent(e -> errors.add(e.message()));
						if (key.isSuccess() && value.isSuccess()) {
							values.put(key.getOrThrow(), value.getOrThrow());
						}
					});
					return errors.isEmpty() ? DataResult.success(Pair.of(Collections.unmodifiableMap(values), input)) : DataResult.error(() -> String.join("; ", errors));
				});
			}
		};
	}

	static <T> Codec<T> withAlternative(Codec<T> primary, Codec<? extends T> alternative) {
		return new Codec<>() {
			public <U> DataResult<U> encode(T input, DynamicOps<U> ops, U prefix) { return primary.encode(input, ops, prefix); }

			public <U> DataResult<Pair<T, U>> decode(DynamicOps<U> ops, U input) {
				DataResult<Pair<T, U>> first = primary.decode(ops, input);
				if (first.isSuccess()) {
					return first;
				}
				DataResult<Pair<T, U>> second = alternative.decode(ops, input).map(pair -> Pair.<T, U>of(pair.getFirst(), pair.getSecond()));
				if (second.isSuccess()) {
					return second;
				}
				return DataResult.error(() -> "Failed to parse either. First: " + first.error().orElseThrow().message() + "; Second: " + second.error().orElseThrow().message());
			}
		};
	}

	static <A> Codec<A> unit(A defaultValue) { return MapCodec.unit(defaultValue).codec(); }
	static <A> Codec<A> unit(Supplier<A> defaultValue) { return MapCodec.unit(defaultValue).codec(); }
}
