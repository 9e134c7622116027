/*
 * Builds the fallen-scout skeleton from UnconsciousScoutModel's shared mesh, with arms 2 wide and
 * the hips turned +HALF_PI, the opposite of the unconscious scout's -HALF_PI, on a 64×32 texture.
 */
package net.peldelio.peak.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;

// The skeleton a scout leaves behind, face down with thin limbs
public class FallenScoutModel extends AbstractScoutModel<HumanoidRenderState> {
    public FallenScoutModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(UnconsciousScoutModel.createMesh(2.0F, Mth.HALF_PI), 64, 32);
    }
}
