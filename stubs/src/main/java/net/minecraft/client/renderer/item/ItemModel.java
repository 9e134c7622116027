// Stand-in: Minecraft's ItemModel.
package net.minecraft.client.renderer.item;

import com.google.gson.*;

public interface ItemModel {
	/**
	 * toJson is not part of Minecraft's Unbaked, which is baked into a model rather than written
	 * back to JSON.
	 */
	interface Unbaked { JsonObject toJson(); }
}
