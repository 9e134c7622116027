/*
 * Builds a chicken-shaped mesh that draws with a player's render state: a tall head with a beak, a
 * body tipped on its side and two short legs, on a 64×64 texture. The class overrides no animation
 * method, so its parts keep the poses set in createBodyLayer.
 */
package net.peldelio.peak.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.util.Mth;

// The chicken a hungry scout sees instead of another player
public class EdiblePlayerModel extends EntityModel<PlayerRenderState> {
    /**
     * Takes the root baked from createBodyLayer, so the part names there must match whatever later
     * looks them up.
     */
    public EdiblePlayerModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The head pivots 6 units down and 4 forward, and its box rises 12 units above that pivot.
        PartDefinition head = root.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -12.0F, -4.0F, 8.0F, 12.0F, 6.0F), PartPose.offset(0.0F, 6.0F, -4.0F));
        // The beak shares the head's pivot through PartPose.ZERO; its box spans y -8 to -4 and z
        // -8 to -4, so it juts out in front of the head, whose box starts at z -4.
        head.addOrReplaceChild("beak", CubeListBuilder.create().texOffs(28, 0).addBox(-4.0F, -8.0F, -8.0F, 8.0F, 4.0F, 4.0F), PartPose.ZERO);
        // Turning HALF_PI about x lays the 16-tall box on its side: the body runs 16 long along z
        // and stands 12 high, centred at y 12.
        root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 18).addBox(-6.0F, -8.0F, -6.0F, 12.0F, 16.0F, 12.0F), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, Mth.HALF_PI, 0.0F, 0.0F));
        // One builder serves both legs, which differ only by their ±3 x offsets; each leg hangs 6
        // units from y 18 down to the ground line at 24.
        CubeListBuilder leg = CubeListBuilder.create().texOffs(48, 0).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F);
        root.addOrReplaceChild("right_leg", leg, PartPose.offset(-3.0F, 18.0F, 1.0F));
        root.addOrReplaceChild("left_leg", leg, PartPose.offset(3.0F, 18.0F, 1.0F));
        // Texture offsets above assume this 64×64 sheet.
        return LayerDefinition.create(mesh, 64, 64);
    }
}
