// Stand-in: Minecraft's KeyframeAnimations.
package net.minecraft.client.animation;

public class KeyframeAnimations {
	private static final float RAD = (float) Math.PI / 180;
	public static float[] degreeVec(float x, float y, float z) { return new float[] {x * RAD, y * RAD, z * RAD}; }
}
