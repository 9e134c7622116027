// Stand-in: DataFixerUpper's MapLike.
package com.mojang.serialization;

import com.mojang.datafixers.util.*;

import java.util.stream.*;

public interface MapLike<T> {
	T get(String key);
	Stream<Pair<T, T>> entries();
}
