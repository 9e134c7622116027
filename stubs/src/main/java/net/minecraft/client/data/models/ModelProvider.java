// Stand-in: Minecraft's ModelProvider.
package net.minecraft.client.data.models;

import com.google.gson.*;

import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public abstract class ModelProvider implements DataProvider {
	private PackOutput output;
	protected final String modId;
	private Map<Path, JsonElement> files = new LinkedHashMap<>();
	public ModelProvider(PackOutput output, String modId) { this.output = output; this.modId = modId; }
	protected abstract Stream<? extends Holder<Block>> getKnownBlocks();
	protected abstract Stream<? extends Holder<Item>> getKnownItems();
	protected abstract void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels);
	private Path path(String kind, ResourceLocation id) { return output.createPathProvider(PackOutput.Target.RESOURCE_PACK, kind).json(id); }
	private void add(String kind, ResourceLocation id, String key, JsonElement json) {
		JsonObject file = new JsonObject();
		file.add(key, json);
		if (files.put(path(kind, id), key.isEmpty() ? json : file) != null) throw new IllegalStateException("Duplicate " + kind + " definition for " + id);
	}
	private void check(String kind, Stream<? extends Holder<?>> known) {
		List<ResourceLocation> missing = known.map(holder -> holder.getKey().location()).filter(id -> !files.containsKey(path(kind, id))).toList();
		if (!missing.isEmpty()) throw new IllegalStateException("Missing " + kind + " definitions for: " + missing);
	}
	public void run(CachedOutput cache) {
		ItemModelGenerators items = new ItemModelGenerators((item, model) -> add("items", BuiltInRegistries.ITEM.getKey(item), "model", model.toJson()), (id, model) -> add("models", id, "", model));
		registerModels(new BlockModelGenerators(state -> add("blockstates", BuiltInRegistries.BLOCK.getKey(state.block()), "variants", state.variants()), items.itemModelOutput, items.modelOutput), items);
		check("blockstates", getKnownBlocks());
		// Every item needs its own model here; the game gives a block item without one a default
		// model of its block.
		check("items", getKnownItems());
		files.forEach((path, json) -> DataProvider.saveStable(cache, json, path));
	}
}
