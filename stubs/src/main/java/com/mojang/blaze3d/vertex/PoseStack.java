// Stand-in: blaze3d's PoseStack.
package com.mojang.blaze3d.vertex;

/**
 * All four methods do nothing here, whereas blaze3d's PoseStack changes a stack of transform
 * matrices.
 */
public class PoseStack {
	public void pushPose() { }
	public void popPose() { }
	public void translate(float x, float y, float z) { }
	public void scale(float x, float y, float z) { }
}
