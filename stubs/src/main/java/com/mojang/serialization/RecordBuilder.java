// Stand-in: DataFixerUpper's RecordBuilder.
package com.mojang.serialization;

import java.util.*;

public final class RecordBuilder<T> {
	private DynamicOps<T> ops;
	private Map<T, T> entries = new LinkedHashMap<>();
	private List<String> errors = new ArrayList<>();
	public RecordBuilder(DynamicOps<T> ops) { this.ops = ops; }
	public RecordBuilder<T> add(String key, DataResult<T> value) { return add(DataResult.success(ops.createString(key)), value); }
	public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
		key.error().ifPresent(e -> errors.add(e.message()));
		value.error().ifPresent(e -> errors.add(e.message()));
		if (key.isSuccess() && value.isSuccess()) entries.put(key.getOrThrow(), value.getOrThrow());
		return this;
	}
	/**
	 * Takes no prefix, unlike DataFixerUpper's build(prefix).
	 */
	public DataResult<T> build() {
		String message = String.join("; ", errors);
		return errors.isEmpty() ? DataResult.success(ops.createMap(entries)) : DataResult.error(() -> message);
	}
}
