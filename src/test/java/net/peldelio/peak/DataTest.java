package net.peldelio.peak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.peldelio.peak.core.registries.PeakDataMaps;
import net.peldelio.peak.core.registries.PeakRegistries;
import net.peldelio.peak.stamina.AfflictionType;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.item.PeakItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTest extends GameHarness {
	private static Map<String, String> files(Path root) throws IOException {
		Map<String, String> files = new TreeMap<>();
		try (Stream<Path> paths = Files.walk(root)) {
			for (Path path : paths.filter(Files::isRegularFile).toList()) files.put(root.relativize(path).toString(), Files.readString(path));
		}
		return files;
	}

	@Test
	void runningTheGeneratorWritesExactlyTheCommittedFiles(@TempDir Path output) throws IOException {
		net.minecraft.client.data.Main.main(new String[] {output.toString()});
		assertEquals(files(Path.of("src/generated/resources")), files(output));
	}

	@Test
	void theGameLoadsTheGeneratedData() {
		AfflictionType cold = this.server.registryAccess().lookupOrThrow(PeakRegistries.AFFLICTION_TYPE).getValueOrThrow(AfflictionTypes.COLD);
		assertEquals(0xFF07B9F1, cold.color());
		assertEquals(2.0F, cold.cap());
		assertEquals(new AfflictionType.Recovery(60, 3.0F / 4000), cold.recovery().orElseThrow());
		assertEquals(-0.05F, BuiltInRegistries.ITEM.getData(PeakDataMaps.CONSUMABLES, Items.APPLE.builtInRegistryHolder().getKey()).effects().get(AfflictionTypes.HUNGER));
		assertEquals(0.05F, BuiltInRegistries.ITEM.getData(PeakDataMaps.ITEM_WEIGHTS, PeakItems.FIRST_AID_KIT.getKey()));
		for (RecipeType<?> type : List.of(RecipeType.SMELTING, RecipeType.SMOKING, RecipeType.CAMPFIRE_COOKING)) {
			assertTrue(this.server.getRecipeManager().getRecipeFor(type, new ItemStack(PeakItems.MARSHMALLOW.get())).orElseThrow().result().is(PeakItems.COOKED_MARSHMALLOW.get()));
		}
	}
}
