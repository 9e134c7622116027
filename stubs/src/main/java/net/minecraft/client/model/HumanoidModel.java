// Stand-in: Minecraft's HumanoidModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.*;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> {
	public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;
	public HumanoidModel(ModelPart root) {
		super(root);
		head = root.getChild("head");
		body = root.getChild("body");
		rightArm = root.getChild("right_arm");
		leftArm = root.getChild("left_arm");
		rightLeg = root.getChild("right_leg");
		leftLeg = root.getChild("left_leg");
	}
	public static MeshDefinition createMesh() {
		MeshDefinition mesh = new MeshDefinition();
		// Every part gets the same box at a zero pose, unlike Minecraft's sized and offset head,
		// body and limbs.
		for (String part : new String[] {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) mesh.getRoot().addOrReplaceChild(part, CubeListBuilder.create().addBox(-2, 0, -2, 4, 12, 4), PartPose.ZERO);
		return mesh;
	}
	public enum ArmPose { EMPTY }
}
