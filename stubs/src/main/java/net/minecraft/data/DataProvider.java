// Stand-in: Minecraft's DataProvider.
package net.minecraft.data;

import com.google.gson.*;

import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;

public interface DataProvider {
	void run(CachedOutput output);
	default String getName() { return getClass().getName(); }
	/**
	 * Writes compact JSON at once, with keys sorted alphabetically; Minecraft's saveStable returns
	 * a future.
	 */
	static void saveStable(CachedOutput output, JsonElement json, Path path) {
		output.writeIfNeeded(path, new GsonBuilder().disableHtmlEscaping().create().toJson(sorted(json)).getBytes(StandardCharsets.UTF_8));
	}
	private static JsonElement sorted(JsonElement json) {
		if (!json.isJsonObject()) return json;
		JsonObject object = new JsonObject();
		new TreeMap<>(json.getAsJsonObject().asMap()).forEach((key, value) -> object.add(key, sorted(value)));
		return object;
	}
}
