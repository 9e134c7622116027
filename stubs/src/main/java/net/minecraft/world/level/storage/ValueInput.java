// Stand-in: Minecraft's ValueInput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;

import java.util.*;

public interface ValueInput {
	<T> Optional<T> read(String key, Codec<T> codec);
	<T> Optional<T> read(MapCodec<T> codec);
	boolean getBooleanOr(String key, boolean defaultValue);
	int getIntOr(String key, int defaultValue);
	float getFloatOr(String key, float defaultValue);
	Optional<String> getString(String key);
	Optional<ValueInput> child(String key);
	<T> Iterable<T> listOrEmpty(String key, Codec<T> codec);
}
