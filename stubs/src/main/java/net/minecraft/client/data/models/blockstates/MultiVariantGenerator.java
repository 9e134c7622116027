// Stand-in: Minecraft's MultiVariantGenerator.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.*;

import net.minecraft.client.data.models.*;
import net.minecraft.world.level.block.*;

public record MultiVariantGenerator(Block block, JsonObject variants) {
	public static MultiVariantGenerator dispatch(Block block) { return new MultiVariantGenerator(block, new JsonObject()); }
	public static MultiVariantGenerator dispatch(Block block, MultiVariant variant) {
		MultiVariantGenerator generator = dispatch(block);
		generator.variants.add("", variant.variant());
		return generator;
	}
	public MultiVariantGenerator with(PropertyDispatch dispatch) { dispatch.variants.asMap().forEach(variants::add); return this; }
}
