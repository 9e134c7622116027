// Stand-in: DataFixerUpper's Codec.
package com.mojang.serialization;

import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public interface Codec<A> {
	Codec<Integer> INT = number(Number::intValue);
	Codec<Float> FLOAT = number(Number::floatValue);
	Codec<Double> DOUBLE = number(Number::doubleValue);
	Codec<String> STRING = new Codec<>() {
		// This encoder, like the number, list and map encoders here, ignores the prefix, while
		// DataFixerUpper's codecs merge their result into it and fail for a primitive whose prefix
		// is not empty.
		public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.createString(input)); }
		public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) { return ops.getStringValue(input).map(value -> Pair.of(value, input)); }
	};
	private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
		return new Codec<>() {
			public <T> DataResult<T> encode(N input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.createNumeric(input)); }
			public <T> DataResult<Pair<N, T>> decode(DynamicOps<T> ops, T input) { return ops.getNumberValue(input).map(convert).map(value -> Pair.of(value, input)); }
		};
	}
	<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);
	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }
	default MapCodec<A> fieldOf(String name) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) { return prefix.add(name, codec.encodeStart(ops, input)); }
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
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) { return from.apply(input).flatMap(value -> codec.encode(value, ops, prefix)); }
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
				return all(input.stream().map(a -> element.encodeStart(ops, a))).map(values -> ops.createList(values.stream()));
			}
			public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getStream(input).flatMap(stream -> all(stream.map(t -> element.parse(ops, t)))).map(values -> Pair.of(Collections.unmodifiableList(values), input));
			}
		};
	}
	// the values of all the results, or the errors of those that failed
	private static <T> DataResult<List<T>> all(Stream<DataResult<T>> results) {
		List<T> values = new ArrayList<>();
		List<String> errors = new ArrayList<>();
		results.forEach(result -> {
			result.result().ifPresent(values::add);
			result.error().ifPresent(e -> errors.add(e.message()));
		});
		return errors.isEmpty() ? DataResult.success(values) : DataResult.error(() -> String.join("; ", errors));
	}
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
		return new Codec<>() {
			public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
				RecordBuilder<T> builder = ops.mapBuilder();
				input.forEach((key, value) -> builder.add(keyCodec.encodeStart(ops, key).flatMap(ops::getStringValue).map(ops::createString), elementCodec.encodeStart(ops, value)));
				return builder.build();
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
						if (key.isSuccess() && value.isSuccess()) values.put(key.getOrThrow(), value.getOrThrow());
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
				if (first.isSuccess()) return first;
				DataResult<Pair<T, U>> second = alternative.decode(ops, input).map(pair -> Pair.<T, U>of(pair.getFirst(), pair.getSecond()));
				if (second.isSuccess()) return second;
				return DataResult.error(() -> "Failed to parse either. First: " + first.error().orElseThrow().message() + "; Second: " + second.error().orElseThrow().message());
			}
		};
	}
}
