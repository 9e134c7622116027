// Stand-in: NeoForge's GatherDataEvent.
package net.neoforged.neoforge.data.event;

import com.mojang.serialization.*;

import java.util.*;
import java.util.concurrent.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.data.tags.*;
import net.minecraft.server.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.registries.*;

public abstract class GatherDataEvent extends Event implements IModBusEvent {
	private PackOutput output;
	private List<DataProvider> providers = new ArrayList<>();
	private CompletableFuture<HolderLookup.Provider> lookup = CompletableFuture.completedFuture(new RegistryAccess.ImmutableRegistryAccess(BuiltInRegistries.REGISTRY.values()));
	protected GatherDataEvent(PackOutput output) { this.output = output; }
	public List<DataProvider> getProviders() { return providers; }
	public <T extends DataProvider> T createProvider(DataProviderFromOutputLookup<T> factory) { return createProvider(output -> factory.create(output, lookup)); }
	public <T extends DataProvider> T createProvider(DataProviderFromOutput<T> factory) {
		T provider = factory.create(output);
		providers.add(provider);
		return provider;
	}
	public void createDatapackRegistryObjects(RegistrySetBuilder builder) {
		List<Registry<?>> built = builder.build(), all = new ArrayList<>(BuiltInRegistries.REGISTRY.values());
		all.addAll(built);
		lookup = CompletableFuture.completedFuture(new RegistryAccess.ImmutableRegistryAccess(all));
		// Entries are encoded straight from the built registries and nothing is returned; NeoForge
		// adds and returns a DatapackBuiltinEntriesProvider.
		createProvider(output -> cache -> built.forEach(registry -> write(cache, registry)));
	}
	private <T> void write(CachedOutput cache, Registry<T> registry) {
		var data = (DataPackRegistryEvent.RegistryData<T>) DataPackRegistryEvent.NewRegistry.REGISTRIES.stream().filter(entry -> entry.key().equals(registry.key())).findFirst().orElseThrow();
		var path = output.createPathProvider(PackOutput.Target.DATA_PACK, ReloadableServerResources.registryDirectory(registry.key()));
		registry.listElements().forEach(holder -> DataProvider.saveStable(cache, data.codec().encodeStart(JsonOps.INSTANCE, holder.value()).getOrThrow(), path.json(holder.key().location())));
	}
	public void createBlockAndItemTags(DataProviderFromOutputLookup<TagsProvider<Block>> blockTags, ItemTagsProvider itemTags) {
		TagsProvider<Block> blocks = createProvider(blockTags);
		createProvider(output -> itemTags.create(output, lookup, blocks));
	}
	public static class Client extends GatherDataEvent {
		public Client(PackOutput output) { super(output); }
	}
	public interface DataProviderFromOutput<T extends DataProvider> { T create(PackOutput output); }
	public interface DataProviderFromOutputLookup<T extends DataProvider> { T create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider); }
	public interface ItemTagsProvider { TagsProvider<Item> create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, TagsProvider<Block> blockTags); }
}
