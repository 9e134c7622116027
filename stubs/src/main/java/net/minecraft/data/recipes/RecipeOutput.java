// Stand-in: Minecraft's RecipeOutput.
package net.minecraft.data.recipes;

import com.google.gson.*;

import net.minecraft.resources.*;

/**
 * Takes JSON objects here, not recipe and advancement objects as in Minecraft.
 */
public interface RecipeOutput { void accept(ResourceLocation id, JsonObject recipe, ResourceLocation advancementId, JsonObject advancement); }
