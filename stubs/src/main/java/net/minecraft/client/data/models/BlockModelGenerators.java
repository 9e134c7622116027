// Stand-in: Minecraft's BlockModelGenerators.
package net.minecraft.client.data.models;

import com.google.gson.*;

import java.util.function.*;

import net.minecraft.client.data.models.blockstates.*;
import net.minecraft.client.data.models.model.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class BlockModelGenerators {
	public static final UnaryOperator<JsonObject> Y_ROT_90 = yRot(90), Y_ROT_180 = yRot(180), Y_ROT_270 = yRot(270);
	public final Consumer<MultiVariantGenerator> blockStateOutput;
	public final BiConsumer<Item, ItemModel.Unbaked> itemModelOutput;
	public final BiConsumer<ResourceLocation, JsonObject> modelOutput;
	public BlockModelGenerators(Consumer<MultiVariantGenerator> blockStateOutput, BiConsumer<Item, ItemModel.Unbaked> itemModelOutput, BiConsumer<ResourceLocation, JsonObject> modelOutput) {
		this.blockStateOutput = blockStateOutput;
		this.itemModelOutput = itemModelOutput;
		this.modelOutput = modelOutput;
	}
	private static UnaryOperator<JsonObject> yRot(int degrees) { return variant -> { variant.addProperty("y", degrees); return variant; }; }
	public static MultiVariant plainVariant(ResourceLocation model) { return new MultiVariant(JsonParser.parseString("{model:'" + model + "'}").getAsJsonObject()); }
	public void createCrossBlockWithDefaultItem(Block block, PlantType plantType) {
		// The plant type is ignored here; the game picks a tinted cross model for tinted plant
		// types.
		ResourceLocation texture = TextureMapping.getBlockTexture(block);
		ResourceLocation item = ModelTemplates.FLAT_ITEM.create(ModelLocationUtils.getModelLocation(block.asItem()), new TextureMapping().put(TextureSlot.LAYER0, texture), modelOutput);
		itemModelOutput.accept(block.asItem(), ItemModelUtils.plainModel(item));
		ResourceLocation model = ModelTemplates.CROSS.create(ModelLocationUtils.getModelLocation(block), new TextureMapping().put(TextureSlot.CROSS, texture), modelOutput);
		blockStateOutput.accept(MultiVariantGenerator.dispatch(block, plainVariant(model)));
	}
	public enum PlantType { NOT_TINTED }
}
