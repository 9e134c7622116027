// Stand-in: Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public final class Stats {
	public static final StatType<Item> ITEM_USED = new StatType<>();
	public static final StatType<ResourceLocation> CUSTOM = new StatType<>();
	/**
	 * Not registered here, unlike vanilla.
	 */
	public static final ResourceLocation EAT_CAKE_SLICE = ResourceLocation.withDefaultNamespace("eat_cake_slice");
}
