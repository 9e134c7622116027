/*
 * Creates the registry key for affliction types under the mod's namespace. On NeoForge's
 * new-registry event it declares that key as a data-pack registry, so affliction types are loaded
 * from data packs. The same direct codec decodes entries and syncs them to clients.
 */
package net.peldelio.peak.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import net.peldelio.peak.Peak;
import net.peldelio.peak.stamina.AfflictionType;

@EventBusSubscriber(modid = "peak")
public class PeakRegistries {
	public static final ResourceKey<Registry<AfflictionType>> AFFLICTION_TYPE = createRegistryKey("affliction_type");

	private static <T> ResourceKey<Registry<T>> createRegistryKey(String id) {
		return ResourceKey.createRegistryKey(Peak.id(id));
	}

	@SubscribeEvent
	public static void register(DataPackRegistryEvent.NewRegistry event) {
		event.dataPackRegistry(AFFLICTION_TYPE, AfflictionType.DIRECT_CODEC, AfflictionType.DIRECT_CODEC);
	}
}
