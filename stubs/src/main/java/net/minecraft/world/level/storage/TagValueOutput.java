// Stand-in: Minecraft's TagValueOutput.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;

/**
 * Builds a Gson JsonObject through JsonOps, where Minecraft's writes NBT.
 */
public class TagValueOutput implements ValueOutput {
	private JsonObject json;
	public TagValueOutput(JsonObject json) { this.json = json; }
	public static TagValueOutput create() { return new TagValueOutput(new JsonObject()); }
	public JsonObject buildResult() { return json; }
	/**
	 * Encoding failures throw here, where Minecraft's reports them and writes nothing.
	 */
	public <T> void store(String key, Codec<T> codec, T value) { json.add(key, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow()); }
	public <T> void store(MapCodec<T> codec, T value) {
		JsonElement encoded = codec.codec().encodeStart(JsonOps.INSTANCE, value).getOrThrow();
		encoded.getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
	}
	public void putBoolean(String key, boolean value) { json.addProperty(key, value); }
	public void putInt(String key, int value) { json.addProperty(key, value); }
	public void putFloat(String key, float value) { json.addProperty(key, value); }
	public void putString(String key, String value) { json.addProperty(key, value); }
	public ValueOutput child(String key) { JsonObject child = new JsonObject(); json.add(key, child); return new TagValueOutput(child); }
	public <T> TypedOutputList<T> list(String key, Codec<T> codec) {
		JsonArray array = new JsonArray();
		json.add(key, array);
		return value -> array.add(codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow());
	}
}
