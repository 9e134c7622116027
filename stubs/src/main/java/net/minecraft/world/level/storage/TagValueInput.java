// Stand-in: Minecraft's TagValueInput.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;

/**
 * Wraps a Gson JsonObject read through JsonOps, where Minecraft's TagValueInput wraps an NBT
 * CompoundTag.
 */
public class TagValueInput implements ValueInput {
	private JsonObject json;
	public TagValueInput(JsonObject json) { this.json = json; }
	public <T> Optional<T> read(String key, Codec<T> codec) {
		JsonElement element = json.get(key);
		return element == null ? Optional.empty() : codec.parse(JsonOps.INSTANCE, element).result();
	}
	public <T> Optional<T> read(MapCodec<T> codec) { return codec.codec().parse(JsonOps.INSTANCE, json).result(); }
	/**
	 * A wrongly typed value can throw from Gson here, where Minecraft's returns the default.
	 */
	public boolean getBooleanOr(String key, boolean defaultValue) { return json.has(key) ? json.get(key).getAsBoolean() : defaultValue; }
	public int getIntOr(String key, int defaultValue) { return json.has(key) ? json.get(key).getAsInt() : defaultValue; }
	public float getFloatOr(String key, float defaultValue) { return json.has(key) ? json.get(key).getAsFloat() : defaultValue; }
	public Optional<String> getString(String key) { return json.has(key) ? Optional.of(json.get(key).getAsString()) : Optional.empty(); }
	public Optional<ValueInput> child(String key) { return json.has(key) ? Optional.of(new TagValueInput(json.getAsJsonObject(key))) : Optional.empty(); }
	public <T> Iterable<T> listOrEmpty(String key, Codec<T> codec) {
		List<T> values = new ArrayList<>();
		if (json.has(key)) json.getAsJsonArray(key).forEach(element -> values.add(codec.parse(JsonOps.INSTANCE, element).getOrThrow()));
		return values;
	}
}
