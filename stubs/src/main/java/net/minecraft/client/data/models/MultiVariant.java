// Stand-in: Minecraft's MultiVariant.
package net.minecraft.client.data.models;

import com.google.gson.*;

import java.util.function.*;

public record MultiVariant(JsonObject variant) {
	public MultiVariant with(UnaryOperator<JsonObject> mutator) { return new MultiVariant(mutator.apply(variant.deepCopy())); }
}
