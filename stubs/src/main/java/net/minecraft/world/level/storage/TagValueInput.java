// Stand-in for Minecraft's TagValueInput.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;

public class TagValueInput implements ValueInput {
	private final JsonObject json;
	public TagValueInput(JsonObject json) { this.json = json; }

	public <T> Optional<T> read(String key, Codec<T> codec) {
		JsonElement element = this.json.get(key);
		return element == null ? Optional.empty() : codec.parse(JsonOps.INSTANCE, element).result();
	}

	public <T> Optional<T> read(MapCodec<T> codec) { return codec.codec().parse(JsonOps.INSTANCE, this.json).result(); }
	public boolean getBooleanOr(String key, boolean defaultValue) { return this.json.has(key) ? this.json.get(key).getAsBoolean() : defaultValue; }
	public int getIntOr(String key, int defaultValue) { return this.json.has(key) ? this.json.get(key).getAsInt() : defaultValue; }
	public float getFloatOr(String key, float defaultValue) { return this.json.has(key) ? this.json.get(key).getAsFloat() : defaultValue; }
	public Optional<String> getString(String key) { return this.json.has(key) ? Optional.of(this.json.get(key).getAsString()) : Optional.empty(); }

	public Optional<ValueInput> child(String key) {
		return this.json.has(key) ? Optional.of(new TagValueInput(this.json.getAsJsonObject(key))) : Optional.empty();
	}

	public <T> Iterable<T> listOrEmpty(String key, Codec<T> codec) {
		List<T> values = new ArrayList<>();
		if (this.json.has(key)) this.json.getAsJsonArray(key).forEach(element -> values.add(codec.parse(JsonOps.INSTANCE, element).getOrThrow()));
		return values;
	}
}
