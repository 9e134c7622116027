/*
 * Declares three item data maps (per-item weights, stamina consumable data and poison data), each
 * keyed on the item registry and decoded with its own codec. Each is synced to clients with that
 * same codec and flagged mandatory. All three are handed to NeoForge in the data-map registration
 * event.
 */
package net.peldelio.peak.core.registries;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;
import net.peldelio.peak.Peak;
import net.peldelio.peak.world.item.component.PeakConsumable;
import net.peldelio.peak.world.item.component.Poisonous;

@EventBusSubscriber
public class PeakDataMaps {
	public static final DataMapType<Item, Float> ITEM_WEIGHTS = DataMapType.builder(Peak.id("item_weights"), Registries.ITEM, Codec.FLOAT).synced(Codec.FLOAT, true).build();
	public static final DataMapType<Item, PeakConsumable> CONSUMABLES = DataMapType.builder(Peak.id("consumables"), Registries.ITEM, PeakConsumable.CODEC).synced(PeakConsumable.CODEC, true).build();
	public static final DataMapType<Item, Poisonous> POISONOUS = DataMapType.builder(Peak.id("poisonous"), Registries.ITEM, Poisonous.CODEC).synced(Poisonous.CODEC, true).build();

	/**
	 * The map types can only be filled from data packs and read back once they are registered
	 * through this event.
	 */
	@SubscribeEvent
	private static void register(RegisterDataMapTypesEvent event) {
		event.register(ITEM_WEIGHTS);
		event.register(CONSUMABLES);
		event.register(POISONOUS);
	}
}
