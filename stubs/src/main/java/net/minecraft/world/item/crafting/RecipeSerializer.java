// Stand-in: Minecraft's RecipeSerializer.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import com.mojang.serialization.*;

import java.util.*;

import net.minecraft.resources.*;

public final class RecipeSerializer<T extends AbstractCookingRecipe> {
	private static final Map<ResourceLocation, RecipeSerializer<?>> BY_ID = new HashMap<>();
	public static final RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = new RecipeSerializer<>("smelting", SmeltingRecipe::new);
	public static final RecipeSerializer<SmokingRecipe> SMOKING_RECIPE = new RecipeSerializer<>("smoking", SmokingRecipe::new);
	public static final RecipeSerializer<CampfireCookingRecipe> CAMPFIRE_COOKING_RECIPE = new RecipeSerializer<>("campfire_cooking", CampfireCookingRecipe::new);
	private ResourceLocation id;
	private Codec<T> codec;
	private RecipeSerializer(String name, AbstractCookingRecipe.Factory<T> factory) {
		id = ResourceLocation.withDefaultNamespace(name);
		codec = AbstractCookingRecipe.codec(factory);
		BY_ID.put(id, this);
	}
	public JsonObject toJson(T recipe) {
		JsonObject json = codec.encodeStart(JsonOps.INSTANCE, recipe).getOrThrow().getAsJsonObject();
		json.addProperty("type", id.toString());
		return json;
	}
	static AbstractCookingRecipe fromJson(JsonElement json) {
		return BY_ID.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString())).codec.parse(JsonOps.INSTANCE, json).getOrThrow();
	}
}
