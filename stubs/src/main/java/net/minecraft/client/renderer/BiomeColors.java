// Stand-in: Minecraft's BiomeColors.
package net.minecraft.client.renderer;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class BiomeColors {
	/**
	 * Always the default grass colour, unlike Minecraft's biome blend.
	 */
	public static int getAverageGrassColor(BlockAndTintGetter level, BlockPos pos) { return GrassColor.getDefaultColor(); }
}
