// Stand-in: Minecraft's ExtraCodecs.
package net.minecraft.util;

import com.mojang.serialization.*;

public final class ExtraCodecs {
	/**
	 * Plain ints only; Minecraft also accepts a float list.
	 */
	public static final Codec<Integer> RGB_COLOR_CODEC = Codec.INT;
	public static final Codec<Float> NON_NEGATIVE_FLOAT = Codec.FLOAT.validate(value -> value >= 0 ? DataResult.success(value) : DataResult.error(() -> "Value must be non-negative: " + value));
}
