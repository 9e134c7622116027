/*
 * Builds a scout lying down, for normal and slim-armed skins, through the package-private
 * createMesh that FallenScoutModel also uses. The body is split into an upper group (head, torso,
 * arms) and a lower group (legs), and both pivot at the hips, so one rotation lays the whole body
 * flat.
 */
package net.peldelio.peak.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.peldelio.peak.client.renderer.entity.state.UnconsciousScoutRenderState;

// A scout lying on their back, drawn with their skin
public class UnconsciousScoutModel extends AbstractScoutModel<UnconsciousScoutRenderState> {
    /**
     * Takes the root baked from one of the two layer definitions below.
     */
    public UnconsciousScoutModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(createMesh(4.0F, -Mth.HALF_PI), 64, 64);
    }

    /**
     * Differs from createBodyLayer only in arm width: 3 instead of 4.
     */
    public static LayerDefinition createSlimBodyLayer() {
        return LayerDefinition.create(createMesh(3.0F, -Mth.HALF_PI), 64, 64);
    }

    // A body lying down, turned about the hips by xRot
    static MeshDefinition createMesh(float armWidth, float xRot) {
        MeshDefinition mesh = new MeshDefinition();
        // Both groups get this pose. The pivot is at y 22, so the 4-thick torso, turned flat,
        // spans y 20 to 24 and rests on the ground line at 24.
        PartPose hips = PartPose.offsetAndRotation(0.0F, 22.0F, 0.0F, xRot, 0.0F, 0.0F);
        // An empty group whose only role is to carry the hip rotation down to its children.
        PartDefinition upper = mesh.getRoot().addOrReplaceChild("upper", CubeListBuilder.create(), hips);
        // Head and torso are lifted 12 above the hips so that, before rotation, they stand over
        // the legs; the torso's 12-tall box then ends exactly at the hip pivot.
        upper.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, -12.0F, 0.0F));
        upper.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F), PartPose.offset(0.0F, -12.0F, 0.0F));
        // The box is centred on its pivot by -armWidth / 2, so a width of 4 spans -2 to 2 and a
        // width of 3 spans -1.5 to 1.5.
        CubeListBuilder arm = CubeListBuilder.create().texOffs(40, 16).addBox(-armWidth / 2, -2.0F, -2.0F, armWidth, 12.0F, 4.0F);
        // Arms splay 0.6 rad out from the sides, mirrored by the sign of the z rotation.
        upper.addOrReplaceChild("right_arm", arm, PartPose.offsetAndRotation(-5.0F, -10.0F, 0.0F, 0.0F, 0.0F, 0.6F));
        upper.addOrReplaceChild("left_arm", arm, PartPose.offsetAndRotation(5.0F, -10.0F, 0.0F, 0.0F, 0.0F, -0.6F));
        // The lower group is a sibling of upper, not its child, and gets its own copy of the hip
        // pose, so turning one group later leaves the other where it is.
        PartDefinition lower = mesh.getRoot().addOrReplaceChild("lower", CubeListBuilder.create(), hips);
        CubeListBuilder leg = CubeListBuilder.create().texOffs(0, 16).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F);
        // Legs splay only 0.1 rad, each 1.9 units off centre.
        lower.addOrReplaceChild("right_leg", leg, PartPose.offsetAndRotation(-1.9F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1F));
        lower.addOrReplaceChild("left_leg", leg, PartPose.offsetAndRotation(1.9F, 0.0F, 0.0F, 0.0F, 0.0F, -0.1F));
        return mesh;
    }
}
