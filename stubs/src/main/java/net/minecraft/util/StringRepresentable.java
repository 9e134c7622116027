// Stand-in: Minecraft's StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public interface StringRepresentable {
	String getSerializedName();
	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
		return Codec.STRING.comapFlatMap(name -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(name)).findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element name: " + name)), StringRepresentable::getSerializedName);
	}
}
