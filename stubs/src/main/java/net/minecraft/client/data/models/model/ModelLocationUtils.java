// Stand-in: Minecraft's ModelLocationUtils.
package net.minecraft.client.data.models.model;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class ModelLocationUtils {
	public static ResourceLocation getModelLocation(Item item) { return BuiltInRegistries.ITEM.getKey(item).withPrefix("item/"); }
	public static ResourceLocation getModelLocation(Block block) { return getModelLocation(block, ""); }
	public static ResourceLocation getModelLocation(Block block, String suffix) { return BuiltInRegistries.BLOCK.getKey(block).withPath(path -> "block/" + path + suffix); }
}
