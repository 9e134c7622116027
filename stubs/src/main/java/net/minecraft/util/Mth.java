// Stand-in: Minecraft's Mth.
package net.minecraft.util;

import net.minecraft.world.phys.*;

public final class Mth {
	public static final float HALF_PI = (float) Math.PI / 2.0F;
	public static float clamp(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
	public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
	public static int floor(double value) { return (int) Math.floor(value); }
	public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
	public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
	public static Vec3 lerp(double delta, Vec3 start, Vec3 end) {
		return new Vec3(lerp(delta, start.x, end.x), lerp(delta, start.y, end.y), lerp(delta, start.z, end.z));
	}
	public static float randomBetween(RandomSource random, float min, float max) { return random.nextFloat() * (max - min) + min; }
	/**
	 * Exact Math.sin here; Minecraft's Mth.sin and cos read a precomputed lookup table, so values
	 * differ slightly.
	 */
	public static float sin(double value) { return (float) Math.sin(value); }
	public static float cos(double value) { return (float) Math.cos(value); }
	public static float wrapDegrees(float degrees) { float f = degrees % 360.0F; if (f >= 180.0F) f -= 360.0F; if (f < -180.0F) f += 360.0F; return f; }
}
