// Stand-in: NeoForge's DataMapProvider.
package net.neoforged.neoforge.common.data;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;
import net.neoforged.neoforge.registries.datamaps.*;

public abstract class DataMapProvider implements DataProvider {
	private PackOutput output;
	private CompletableFuture<HolderLookup.Provider> lookupProvider;
	private Map<DataMapType<?, ?>, Builder<?, ?>> builders = new LinkedHashMap<>();
	protected DataMapProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) { this.output = output; this.lookupProvider = lookupProvider; }
	protected abstract void gather(HolderLookup.Provider provider);
	public <T, R> Builder<T, R> builder(DataMapType<R, T> type) { return (Builder<T, R>) builders.computeIfAbsent(type, t -> new Builder<>(type)); }
	public void run(CachedOutput cache) {
		gather(lookupProvider.join());
		builders.forEach((type, builder) -> DataProvider.saveStable(cache, builder.json, output.createPathProvider(PackOutput.Target.DATA_PACK, "data_maps/" + ReloadableServerResources.registryDirectory(type.registryKey())).json(type.id())));
	}
	public static class Builder<T, R> {
		private DataMapType<R, T> type;
		private JsonObject json = new JsonObject(), values = new JsonObject();
		Builder(DataMapType<R, T> type) { this.type = type; this.json.add("values", values); }
		/**
		 * Both add overloads drop replace; NeoForge records it in the written entry.
		 */
		public Builder<T, R> add(TagKey<R> tag, T value, boolean replace) { return add("#" + tag.location(), value); }
		public Builder<T, R> add(ResourceLocation id, T value, boolean replace) { return add(id.toString(), value); }
		private Builder<T, R> add(String key, T value) { values.add(key, this.type.codec().encodeStart(JsonOps.INSTANCE, value).getOrThrow()); return this; }
	}
}
