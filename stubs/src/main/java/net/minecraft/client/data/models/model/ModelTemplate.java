// Stand-in: Minecraft's ModelTemplate.
package net.minecraft.client.data.models.model;

import com.google.gson.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public class ModelTemplate {
	private ResourceLocation parent;
	private List<TextureSlot> requiredSlots;
	public ModelTemplate(ResourceLocation parent, TextureSlot... requiredSlots) { this.parent = parent; this.requiredSlots = List.of(requiredSlots); }
	public ResourceLocation create(ResourceLocation location, TextureMapping textures, BiConsumer<ResourceLocation, JsonObject> output) {
		JsonObject json = new JsonObject(), slots = new JsonObject();
		json.addProperty("parent", parent.toString());
		requiredSlots.forEach(slot -> slots.addProperty(slot.id(), textures.get(slot).toString()));
		json.add("textures", slots);
		output.accept(location, json);
		return location;
	}
}
