// Stand-in: Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

public final class ModelPart {
	public float xRot, yRot, zRot;
	public boolean visible = true;
	private int cubes;
	private Map<String, ModelPart> children;
	private PartPose initialPose;
	public ModelPart(int cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
	public ModelPart getChild(String name) { return Objects.requireNonNull(children.get(name), name); }
	public void setInitialPose(PartPose pose) { initialPose = pose; resetPose(); }
	public void resetPose() {
		xRot = initialPose.xRot();
		yRot = initialPose.yRot();
		zRot = initialPose.zRot();
		children.values().forEach(ModelPart::resetPose);
	}
	/**
	 * Ignores the pose stack, light and overlay, and records each visible part that has cubes
	 * instead of drawing vertices as Minecraft does.
	 */
	public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) { render("root", buffer, color); }
	private void render(String name, VertexConsumer buffer, int color) {
		if (!visible) return;
		if (cubes > 0) buffer.addPart(name, this, color);
		children.forEach((childName, child) -> child.render(childName, buffer, color));
	}
}
