// Stand-in: Minecraft's AnimationChannel.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.*;

public record AnimationChannel(Targets target, Keyframe... keyframes) {
	void apply(ModelPart part, float seconds) {
		int i = 0;
		while (i < keyframes.length - 1 && keyframes[i + 1].timestamp() <= seconds) i++;
		Keyframe from = keyframes[i], to = keyframes[Math.min(i + 1, keyframes.length - 1)];
		float alpha = to == from ? 0 : (seconds - from.timestamp()) / (to.timestamp() - from.timestamp());
		float[] a = from.target(), b = to.target();
		// Always blends linearly into rotation, ignoring target and interpolation, unlike the
		// game.
		part.xRot += a[0] + (b[0] - a[0]) * alpha;
		part.yRot += a[1] + (b[1] - a[1]) * alpha;
		part.zRot += a[2] + (b[2] - a[2]) * alpha;
	}
	public enum Targets { ROTATION }
	public enum Interpolations { LINEAR }
}
