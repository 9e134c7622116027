// Stand-in: DataFixerUpper's JsonOps.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.datafixers.util.*;

import java.util.*;
import java.util.stream.*;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	protected JsonOps() { }
	public JsonElement empty() { return JsonNull.INSTANCE; }
	public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }
	public JsonElement createString(String value) { return new JsonPrimitive(value); }
	public JsonElement createList(Stream<JsonElement> input) { JsonArray array = new JsonArray(); input.forEach(array::add); return array; }
	public JsonElement createMap(Map<JsonElement, JsonElement> map) {
		JsonObject object = new JsonObject();
		map.forEach((key, value) -> object.add(getStringValue(key).getOrThrow(), value));
		return object;
	}
	public DataResult<Number> getNumberValue(JsonElement input) {
		// A boolean is not a number here; DataFixerUpper's JsonOps reads true as 1 and false as 0.
		if (input instanceof JsonPrimitive primitive && primitive.isNumber()) return DataResult.success(primitive.getAsNumber());
		return DataResult.error(() -> "Not a number: " + input);
	}
	public DataResult<String> getStringValue(JsonElement input) {
		if (input instanceof JsonPrimitive primitive && primitive.isString()) return DataResult.success(primitive.getAsString());
		return DataResult.error(() -> "Not a string: " + input);
	}
	public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
		if (input instanceof JsonArray array) return DataResult.success(StreamSupport.stream(array.spliterator(), false));
		return DataResult.error(() -> "Not a json array: " + input);
	}
	public DataResult<MapLike<JsonElement>> getMap(JsonElement input) {
		if (!(input instanceof JsonObject object)) return DataResult.error(() -> "Not a JSON object: " + input);
		return DataResult.success(new MapLike<>() {
			public JsonElement get(String key) { JsonElement value = object.get(key); return value == null || value.isJsonNull() ? null : value; }
			public Stream<Pair<JsonElement, JsonElement>> entries() {
				return object.entrySet().stream().map(entry -> Pair.of(new JsonPrimitive(entry.getKey()), entry.getValue()));
			}
			public String toString() { return "MapLike[" + object + "]"; }
		});
	}
}
