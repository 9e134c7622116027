// Stand-in: Minecraft's ModelTemplates.
package net.minecraft.client.data.models.model;

import net.minecraft.resources.*;

public final class ModelTemplates {
	public static final ModelTemplate FLAT_ITEM = createItem("generated", TextureSlot.LAYER0);
	public static final ModelTemplate FLAT_HANDHELD_ITEM = createItem("handheld", TextureSlot.LAYER0);
	public static final ModelTemplate CROSS = create("cross", TextureSlot.CROSS);
	public static ModelTemplate create(String name, TextureSlot... slots) { return new ModelTemplate(ResourceLocation.parse(name).withPrefix("block/"), slots); }
	public static ModelTemplate createItem(String name, TextureSlot... slots) { return new ModelTemplate(ResourceLocation.parse(name).withPrefix("item/"), slots); }
}
