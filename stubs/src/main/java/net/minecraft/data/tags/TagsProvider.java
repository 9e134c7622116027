// Stand-in: Minecraft's TagsProvider.
package net.minecraft.data.tags;

import com.google.gson.*;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.tags.*;

public abstract class TagsProvider<T> implements DataProvider {
	private PackOutput.PathProvider path;
	private CompletableFuture<HolderLookup.Provider> lookupProvider;
	private Function<T, ResourceLocation> keyExtractor;
	private Map<ResourceLocation, JsonObject> tags = new LinkedHashMap<>();
	protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, Function<T, ResourceLocation> keyExtractor) {
		path = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + ReloadableServerResources.registryDirectory(registry));
		this.lookupProvider = lookupProvider;
		this.keyExtractor = keyExtractor;
	}
	protected abstract void addTags(HolderLookup.Provider provider);
	protected TagAppender tag(TagKey<T> tag) { return new TagAppender(tags.computeIfAbsent(tag.location(), id -> JsonParser.parseString("{values:[]}").getAsJsonObject())); }
	/**
	 * Blocks on join and writes at once; Minecraft's run returns a CompletableFuture.
	 */
	public void run(CachedOutput output) { addTags(lookupProvider.join()); tags.forEach((id, json) -> DataProvider.saveStable(output, json, path.json(id))); }
	public final class TagAppender {
		private JsonObject json;
		TagAppender(JsonObject json) { this.json = json; }
		@SafeVarargs
		public final TagAppender add(T... elements) {
			for (T element : elements) this.json.getAsJsonArray("values").add(TagsProvider.this.keyExtractor.apply(element).toString());
			return this;
		}
	}
}
