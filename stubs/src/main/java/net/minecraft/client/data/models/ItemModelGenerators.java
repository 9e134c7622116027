// Stand-in: Minecraft's ItemModelGenerators.
package net.minecraft.client.data.models;

import com.google.gson.*;

import java.util.function.*;

import net.minecraft.client.data.models.model.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemModelGenerators {
	public final BiConsumer<Item, ItemModel.Unbaked> itemModelOutput;
	public final BiConsumer<ResourceLocation, JsonObject> modelOutput;
	public ItemModelGenerators(BiConsumer<Item, ItemModel.Unbaked> itemModelOutput, BiConsumer<ResourceLocation, JsonObject> modelOutput) {
		this.itemModelOutput = itemModelOutput;
		this.modelOutput = modelOutput;
	}
	public void generateFlatItem(Item item, ModelTemplate template) {
		TextureMapping layer0 = new TextureMapping().put(TextureSlot.LAYER0, TextureMapping.getItemTexture(item));
		itemModelOutput.accept(item, ItemModelUtils.plainModel(template.create(ModelLocationUtils.getModelLocation(item), layer0, modelOutput)));
	}
}
