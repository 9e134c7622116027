// Stand-in: Minecraft's ARGB colour helpers.
package net.minecraft.util;

public final class ARGB {
	public static int color(int alpha, int red, int green, int blue) { return (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | blue & 255; }
	public static int color(float alpha, int rgb) { return Math.round(alpha * 255) << 24 | rgb & 0xFFFFFF; }
	public static int colorFromFloat(float alpha, float red, float green, float blue) {
		return color(Math.round(alpha * 255), Math.round(red * 255), Math.round(green * 255), Math.round(blue * 255));
	}
	public static int multiply(int a, int b) {
		return color((a >>> 24) * (b >>> 24) / 255, (a >> 16 & 255) * (b >> 16 & 255) / 255, (a >> 8 & 255) * (b >> 8 & 255) / 255, (a & 255) * (b & 255) / 255);
	}
}
