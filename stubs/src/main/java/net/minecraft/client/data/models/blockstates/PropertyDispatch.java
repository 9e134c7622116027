// Stand-in: Minecraft's PropertyDispatch.
package net.minecraft.client.data.models.blockstates;

import com.google.gson.*;

import java.util.*;

import net.minecraft.client.data.models.*;
import net.minecraft.world.level.block.state.properties.*;

public class PropertyDispatch {
	private Property<?>[] properties;
	final JsonObject variants = new JsonObject();
	private PropertyDispatch(Property<?>... properties) { this.properties = properties; }
	public static PropertyDispatch initial(Property<?>... properties) { return new PropertyDispatch(properties); }
	/**
	 * Only three properties here; the game has typed selects for one to five.
	 */
	public PropertyDispatch select(Comparable<?> a, Comparable<?> b, Comparable<?> c, MultiVariant variant) {
		Comparable<?>[] values = {a, b, c};
		StringJoiner key = new StringJoiner(",");
		for (int i = 0; i < values.length; i++) key.add(properties[i].getName() + "=" + ((Property) properties[i]).getName((Comparable) values[i]));
		variants.add(key.toString(), variant.variant());
		return this;
	}
}
