// Stand-in: Minecraft's Language.
package net.minecraft.locale;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class Language {
	private static Language instance;
	private Map<String, String> strings = new HashMap<>();
	public static Language getInstance() { if (instance == null) instance = new Language(); return instance; }
	/**
	 * Only en_us is read here; Minecraft loads the selected language.
	 */
	public static void load(String namespace) {
		try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in == null) return;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			json.entrySet().forEach(entry -> getInstance().strings.put(entry.getKey(), entry.getValue().getAsString()));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	public String getOrDefault(String key) { return strings.getOrDefault(key, key); }
}
