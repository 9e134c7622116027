// Stand-in: Minecraft's ItemModelUtils.
package net.minecraft.client.data.models.model;

import com.google.gson.*;

import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.*;

public final class ItemModelUtils {
	public static ItemModel.Unbaked plainModel(ResourceLocation model) { return () -> JsonParser.parseString("{type:'minecraft:model',model:'" + model + "'}").getAsJsonObject(); }
	/**
	 * Returns an id string; Minecraft returns a property object.
	 */
	public static String isUsingItem() { return "minecraft:using_item"; }
	public static ItemModel.Unbaked conditional(String property, ItemModel.Unbaked onTrue, ItemModel.Unbaked onFalse) {
		return () -> {
			JsonObject json = JsonParser.parseString("{type:'minecraft:condition',property:'" + property + "'}").getAsJsonObject();
			json.add("on_true", onTrue.toJson());
			json.add("on_false", onFalse.toJson());
			return json;
		};
	}
}
