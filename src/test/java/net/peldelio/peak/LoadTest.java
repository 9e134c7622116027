/*
 * Checks that loading the mod registers the expected number of entries in each registry and
 * applies its default config. Most counts come from peakEntries, so adding or removing any block,
 * item, attachment, payload or affliction type means updating the matching number here.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;
import net.peldelio.peak.core.registries.*;
import net.peldelio.peak.world.entity.*;
import net.peldelio.peak.world.item.*;
import net.peldelio.peak.world.level.block.*;
import net.peldelio.peak.world.level.block.entity.*;

import org.junit.jupiter.api.*;

class LoadTest extends GameHarness {
	/**
	 * Counts ids in the "peak" namespace and leaves out vanilla and other entries that share the
	 * registry.
	 */
	private static long peakEntries(Iterable<ResourceLocation> ids) {
		long count = 0;
		for (ResourceLocation id : ids) if (id.getNamespace().equals("peak")) count++;
		return count;
	}

	@Test
	void theHostLoadsTheModWithItsContentConfigAndMixins() {
		assertEquals(10, peakEntries(BuiltInRegistries.BLOCK.keySet()));
		assertEquals(24, peakEntries(BuiltInRegistries.ITEM.keySet()));
		// The grassy statue's item places a two-high block, while dynamite's item is a plain block
		// item.
		assertInstanceOf(DoubleHighBlockItem.class, PeakBlocks.GRASSY_ANCIENT_STATUE.asItem());
		assertInstanceOf(BlockItem.class, PeakBlocks.DYNAMITE.asItem());
		assertEquals(1.0, DefaultAttributes.getSupplier(PeakEntityTypes.FALLEN_SCOUT.get()).createInstances().get(Attributes.MAX_HEALTH).getValue());
		assertTrue(PeakBlockEntityTypes.DYNAMITE.get().isValid(PeakBlocks.DYNAMITE.get().defaultBlockState()));
		assertEquals(4, peakEntries(BuiltInRegistries.DATA_COMPONENT_TYPE.keySet()));
		assertEquals(36, peakEntries(NeoForgeRegistries.ATTACHMENT_TYPES.keySet()));
		// The whole entity data serializer registry holds exactly one entry, the game mode
		// serializer.
		assertEquals(List.of("peak:game_mode"), NeoForgeRegistries.ENTITY_DATA_SERIALIZERS.keySet().stream().map(ResourceLocation::toString).toList());
		assertEquals(1, peakEntries(BuiltInRegistries.PARTICLE_TYPE.keySet()));
		List<ItemStack> tab = PeakCreativeModeTabs.PEAK.get().getDisplayItems();
		// The creative tab lists 24 stacks, the same as the item count above.
		assertEquals(24, tab.size());
		assertTrue(PeakCreativeModeTabs.PEAK.get().getIconItem().is(PeakItems.BING_BONG));
		assertEquals(6, peakEntries(PayloadRegistrar.PAYLOADS.keySet()));
		assertEquals(1.0, Config.getClimbSpeedMultiplier());
		assertFalse(Config.isMesa());
		assertEquals(10, server.registryAccess().lookupOrThrow(PeakRegistries.AFFLICTION_TYPE).size());
	}
}
