// Stand-in: Minecraft's TexturedModel.
package net.minecraft.client.data.models.model;

import com.google.gson.*;

import java.util.function.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public record TexturedModel(TextureMapping mapping, ModelTemplate template) {
	public interface Provider {
		TexturedModel get(Block block);
		default ResourceLocation createWithSuffix(Block block, String suffix, BiConsumer<ResourceLocation, JsonObject> output) {
			TexturedModel model = get(block);
			return model.template().create(ModelLocationUtils.getModelLocation(block, suffix), model.mapping(), output);
		}
	}
}
