// Stand-in for DataFixerUpper's RecordBuilder.
package com.mojang.serialization;

import java.util.*;

public final class RecordBuilder<T> {
	private final DynamicOps<T> ops;
	private final Map<T, T> entries = new LinkedHashMap<>();
	private final List<String> errors = new ArrayList<>();
	public RecordBuilder(DynamicOps<T> ops) { this.ops = ops; }
	public RecordBuilder<T> add(String key, DataResult<T> value) { return add(DataResult.success(this.ops.createString(key)), value); }

	public RecordBuilder<T> add(DataResult<T> key, DataResult<T> value) {
		key.error().ifPresent(e -> this.errors.add(e.message()));
		value.error().ifPresent(e -> this.errors.add(e.message()));
		if (key.isSuccess() && value.isSuccess()) this.entries.put(key.getOrThrow(), value.getOrThrow());
		return this;
	}

	public DataResult<T> build() {
		String message = String.join("; ", this.errors);
		return this.errors.isEmpty() ? DataResult.success(this.ops.createMap(this.entries)) : DataResult.error(() -> message);
	}
}
