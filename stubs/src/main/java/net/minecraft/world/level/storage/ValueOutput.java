// Stand-in: Minecraft's ValueOutput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;

public interface ValueOutput {
	<T> void store(String key, Codec<T> codec, T value);
	<T> void store(MapCodec<T> codec, T value);
	void putBoolean(String key, boolean value);
	void putInt(String key, int value);
	void putFloat(String key, float value);
	void putString(String key, String value);
	ValueOutput child(String key);
	<T> TypedOutputList<T> list(String key, Codec<T> codec);
	interface TypedOutputList<T> { void add(T value); }
}
