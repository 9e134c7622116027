// Stand-in for Minecraft's TagValueOutput.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;

public class TagValueOutput implements ValueOutput {
	private final JsonObject json;
	public TagValueOutput(JsonObject json) { this.json = json; }
	public static TagValueOutput create() { return new TagValueOutput(new JsonObject()); }
	public JsonObject buildResult() { return this.json; }
	public <T> void store(String key, Codec<T> codec, T value) { this.json.add(key, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow()); }

	public <T> void store(MapCodec<T> codec, T value) {
		JsonElement encoded = codec.codec().encodeStart(JsonOps.INSTANCE, value).getOrThrow();
		encoded.getAsJsonObject().entrySet().forEach(entry -> this.json.add(entry.getKey(), entry.getValue()));
	}

	public void putBoolean(String key, boolean value) { this.json.addProperty(key, value); }
	public void putInt(String key, int value) { this.json.addProperty(key, value); }
	public void putFloat(String key, float value) { this.json.addProperty(key, value); }
	public void putString(String key, String value) { this.json.addProperty(key, value); }
	public ValueOutput child(String key) { JsonObject child = new JsonObject(); this.json.add(key, child); return new TagValueOutput(child); }

	public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
		JsonArray array = new JsonArray();
		this.json.add(key, array);
		return value -> array.add(codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow());
	}
}
