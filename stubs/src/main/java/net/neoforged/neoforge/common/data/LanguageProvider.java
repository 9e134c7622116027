// Stand-in: NeoForge's LanguageProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.*;

import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class LanguageProvider implements DataProvider {
	private PackOutput output;
	private String modId, locale;
	private JsonObject data = new JsonObject();
	public LanguageProvider(PackOutput output, String modId, String locale) { this.output = output; this.modId = modId; this.locale = locale; }
	protected abstract void addTranslations();
	public void run(CachedOutput cache) {
		addTranslations();
		DataProvider.saveStable(cache, data, output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang").json(ResourceLocation.fromNamespaceAndPath(modId, locale)));
	}
	public void add(Block block, String name) { add(block.getDescriptionId(), name); }
	public void add(Item item, String name) { add(item.getDescriptionId(), name); }
	public void add(EntityType<?> type, String name) { add(type.getDescriptionId(), name); }
	public void add(String key, String value) {
		if (data.has(key)) throw new IllegalStateException("Duplicate translation key " + key);
		data.addProperty(key, value);
	}
}
