// Stand-in: NeoForge's VanillaGuiLayers.
package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.*;

public final class VanillaGuiLayers {
	public static final ResourceLocation HOTBAR = id("hotbar"), PLAYER_HEALTH = id("player_health"), ARMOR_LEVEL = id("armor_level"), FOOD_LEVEL = id("food_level"), VEHICLE_HEALTH = id("vehicle_health"), AIR_LEVEL = id("air_level");
	public static final ResourceLocation CONTEXTUAL_INFO_BAR_BACKGROUND = id("contextual_info_bar_background"), EXPERIENCE_LEVEL = id("experience_level"), CONTEXTUAL_INFO_BAR = id("contextual_info_bar");
	private static ResourceLocation id(String path) { return ResourceLocation.withDefaultNamespace(path); }
}
