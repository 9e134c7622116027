// Stand-in for DataFixerUpper's RecordBuilder.
package com.mojang.serialization;

import java.util.*;

public interface RecordBuilder<T> {
	DynamicOps<T> ops();

	RecordBuilder<T> add(DataResult<T> key, DataResult<T> value);

	default RecordBuilder<T> add(String key, DataResult<T> value) { return add(DataResult.success(ops().createString(key)), value); }

	DataResult<T> build(T prefix);

	final class MapBuilder<T> implements RecordBuilder<T> {
		private final DynamicOps<T> ops;
		private final Map<T, T> entries = new LinkedHashMap<>();
		private final List<String> errors = new ArrayList<>();
		public MapBuilder(DynamicOps<T> ops) { this.ops = ops; }
		public DynamicOps<T> ops() { return this.ops; }

		public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
			key.error().ifPresent(e -> this.errors.add(e.message()));
			value.error().ifPresent(e -> this.errors.add(e.message()));
			if (key.isSuccess() && value.isSuccess()) {
				this.entries.put(key.getOrThrow(), value.getOrThrow());
			}
			return this;
		}

		public DataResult<T> build(T prefix) {
			if (!this.errors.isEmpty()) {
				String message = String.join("; ", this.errors);
				return DataResult.error(() -> message);
			}
			Map<T, T> map = new LinkedHashMap<>();
			if (prefix != null && !prefix.equals(this.ops.empty())) {
				DataResult<MapLike<T>> existing = this.ops.getMap(prefix);
				if (existing.isError()) {
					return existing.map(m -> prefix);
				}
				existing.getOrThrow().entries().forEach(p -> map.put(p.getFirst(), p.getSecond()));
			}
			map.putAll(this.entries);
			return DataResult.success(this.ops.createMap(map));
		}
	}
}
