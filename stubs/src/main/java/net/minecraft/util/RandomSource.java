// Stand-in: Minecraft's RandomSource.
package net.minecraft.util;

import java.util.*;

public interface RandomSource {
	static RandomSource create() { return create(new Random().nextLong()); }
	static RandomSource create(long seed) {
		Random random = new Random(seed);
		return new RandomSource() {
			public int nextInt(int bound) { return random.nextInt(bound); }
			public boolean nextBoolean() { return random.nextBoolean(); }
			public float nextFloat() { return random.nextFloat(); }
			public double nextDouble() { return random.nextDouble(); }
		};
	}
	int nextInt(int bound);
	boolean nextBoolean();
	float nextFloat();
	double nextDouble();
	default float triangle(float mode, float deviation) { return mode + deviation * (nextFloat() - nextFloat()); }
}
