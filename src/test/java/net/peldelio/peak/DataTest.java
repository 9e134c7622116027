/*
 * Checks that the data generator reproduces the committed generated resources exactly and that the
 * running game reads those values back from its registries, data maps and recipes.
 */
package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.peldelio.peak.core.registries.*;
import net.peldelio.peak.stamina.*;
import net.peldelio.peak.world.item.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class DataTest extends GameHarness {
	/**
	 * Maps each regular file's path, relative to root, to its text, so the whole tree can be
	 * compared with one equals. The TreeMap sorts by path, so walk order does not matter, and the
	 * stream is closed so no directory handles stay open.
	 */
	private static Map<String, String> files(Path root) throws IOException {
		Map<String, String> files = new TreeMap<>();
		try (Stream<Path> paths = Files.walk(root)) {
			for (Path path : paths.filter(Files::isRegularFile).toList()) files.put(root.relativize(path).toString(), Files.readString(path));
		}
		return files;
	}

	@Test
	void runningTheGeneratorWritesExactlyTheCommittedFiles(@TempDir Path output) throws IOException {
		// The generator writes into a fresh temporary directory, so any change to a data provider
		// fails this test until src/generated/resources is regenerated and committed.
		net.minecraft.client.data.Main.main(new String[] {output.toString()});
		assertEquals(files(Path.of("src/generated/resources")), files(output));
	}

	@Test
	void theGameLoadsTheGeneratedData() {
		AfflictionType cold = server.registryAccess().lookupOrThrow(PeakRegistries.AFFLICTION_TYPE).getValueOrThrow(AfflictionTypes.COLD);
		assertEquals(0xFF07B9F1, cold.color());
		assertEquals(2.0F, cold.cap());
		assertEquals(new AfflictionType.Recovery(60, 3.0F / 4000), cold.recovery().orElseThrow());
		assertEquals(-0.05F, BuiltInRegistries.ITEM.getData(PeakDataMaps.CONSUMABLES, Items.APPLE.builtInRegistryHolder().getKey()).effects().get(AfflictionTypes.HUNGER));
		assertEquals(0.05F, BuiltInRegistries.ITEM.getData(PeakDataMaps.ITEM_WEIGHTS, PeakItems.FIRST_AID_KIT.getKey()));
		// The marshmallow must cook by all three heat sources, and each one must give the cooked
		// marshmallow.
		for (RecipeType<?> type : List.of(RecipeType.SMELTING, RecipeType.SMOKING, RecipeType.CAMPFIRE_COOKING)) {
			assertTrue(server.getRecipeManager().getRecipeFor(type, new ItemStack(PeakItems.MARSHMALLOW.get())).orElseThrow().result().is(PeakItems.COOKED_MARSHMALLOW.get()));
		}
	}
}
