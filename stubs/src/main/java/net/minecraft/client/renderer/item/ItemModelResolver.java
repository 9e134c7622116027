// Stand-in: Minecraft's ItemModelResolver.
package net.minecraft.client.renderer.item;

import com.google.gson.*;

import java.io.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemModelResolver {
	/**
	 * Rereads the item's JSON on every call and returns a model id, while Minecraft's resolver
	 * fills an item render state from baked models.
	 */
	public ResourceLocation resolve(ItemStack stack, LivingEntity entity) {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
		try (InputStream in = ItemModelResolver.class.getResourceAsStream("/assets/" + id.getNamespace() + "/items/" + id.getPath() + ".json")) {
			return pick(JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("model"), stack, entity);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	private static ResourceLocation pick(JsonObject model, ItemStack stack, LivingEntity entity) {
		if (!model.get("type").getAsString().equals("minecraft:condition")) return ResourceLocation.parse(model.get("model").getAsString());
		// Every condition is judged as using-item here, whatever property the JSON names.
		boolean usingItem = entity.isUsingItem() && entity.getUseItem() == stack;
		return pick(model.getAsJsonObject(usingItem ? "on_true" : "on_false"), stack, entity);
	}
}
