// Stand-in: Minecraft's ReloadableServerResources.
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.registries.*;
import net.neoforged.neoforge.registries.datamaps.*;

public final class ReloadableServerResources {
	public static final ResourceManager DATA = new ResourceManager("data");
	public static RegistryAccess loadRegistries() {
		List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRY.values());
		for (DataPackRegistryEvent.RegistryData<?> data : DataPackRegistryEvent.NewRegistry.REGISTRIES) registries.add(loadRegistry(data));
		return new RegistryAccess.ImmutableRegistryAccess(registries);
	}
	public static RecipeManager loadData(RegistryAccess registryAccess) {
		Map<ResourceLocation, JsonElement> tagFiles = list("tags/item");
		Map<TagKey<Item>, List<Holder<Item>>> tags = new HashMap<>();
		tagFiles.keySet().forEach(id -> tags.put(TagKey.create(Registries.ITEM, id), itemTag(tagFiles, id)));
		BuiltInRegistries.ITEM.bindTags(tags);
		RegisterDataMapTypesEvent.TYPES.forEach(type -> loadDataMap(registryAccess, type));
		return new RecipeManager(list("recipe").values());
	}
	private static Map<ResourceLocation, JsonElement> list(String directory) {
		Map<ResourceLocation, JsonElement> files = new TreeMap<>();
		DATA.listResources(directory).forEach((file, json) -> files.put(file.withPath(path -> path.substring(directory.length() + 1, path.length() - ".json".length())), json));
		return files;
	}
	private static List<Holder<Item>> itemTag(Map<ResourceLocation, JsonElement> files, ResourceLocation id) {
		List<Holder<Item>> items = new ArrayList<>();
		// Each tag entry must be a plain string here, while vanilla also accepts objects with id
		// and required and honours a replace flag.
		for (JsonElement entry : files.get(id).getAsJsonObject().getAsJsonArray("values")) {
			String value = entry.getAsString();
			if (value.startsWith("#")) items.addAll(itemTag(files, ResourceLocation.parse(value.substring(1))));
			else items.add(BuiltInRegistries.ITEM.getOrThrow(ResourceKey.create(Registries.ITEM, ResourceLocation.parse(value))));
		}
		return items;
	}
	private static <R, T> void loadDataMap(RegistryAccess registryAccess, DataMapType<R, T> type) {
		Registry<R> registry = registryAccess.lookupOrThrow(type.registryKey());
		Map<ResourceKey<R>, T> values = new HashMap<>();
		JsonElement file = list("data_maps/" + registryDirectory(type.registryKey())).get(type.id());
		// Reads a single data map file and ignores the replace and remove options that NeoForge
		// data maps support.
		if (file != null) file.getAsJsonObject().getAsJsonObject("values").asMap().forEach((key, json) -> {
			T value = type.codec().parse(JsonOps.INSTANCE, json).getOrThrow();
			ResourceLocation id = ResourceLocation.parse(key.replace("#", ""));
			if (key.startsWith("#")) registry.getTagOrEmpty(TagKey.create(type.registryKey(), id)).forEach(holder -> values.put(holder.getKey(), value));
			else values.put(ResourceKey.create(type.registryKey(), id), value);
		});
		registry.setData(type, values);
	}
	public static String registryDirectory(ResourceKey<? extends Registry<?>> key) {
		ResourceLocation location = key.location();
		return location.getNamespace().equals("minecraft") ? location.getPath() : location.getNamespace() + "/" + location.getPath();
	}
	private static <T> Registry<T> loadRegistry(DataPackRegistryEvent.RegistryData<T> data) {
		Registry<T> registry = new Registry<>(data.key());
		list(registryDirectory(data.key())).forEach((id, json) -> registry.register(ResourceKey.create(data.key(), id), data.codec().parse(JsonOps.INSTANCE, json).getOrThrow(message -> new IllegalStateException("Cannot load " + id + ": " + message))));
		return registry;
	}
}
