/*
 * Renders the fallen scout with its own model and the vanilla skeleton texture, adding an armor
 * layer built from the player's inner and outer armor models. Each frame, extractRenderState fills
 * a plain humanoid render state from the entity. It first copies the generic mob data, then
 * humanoid data such as equipment, and finally clears both arm poses.
 */
package net.peldelio.peak.client.renderer.entity;

import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;
import net.peldelio.peak.client.model.FallenScoutModel;
import net.peldelio.peak.client.model.PeakModels;
import net.peldelio.peak.client.renderer.entity.layers.ScoutArmorLayer;
import net.peldelio.peak.world.entity.FallenScout;

public class FallenScoutRenderer extends MobRenderer<FallenScout, HumanoidRenderState, FallenScoutModel> {
    private static final ResourceLocation SKELETON_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/skeleton/skeleton.png");

    public FallenScoutRenderer(EntityRendererProvider.Context context) {
        // 0.5F is the shadow radius.
        super(context, new FallenScoutModel(context.bakeLayer(PeakModels.FALLEN_SCOUT)), 0.5F);
        addLayer(new ScoutArmorLayer<>(this, new HumanoidArmorModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidArmorModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getEquipmentRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(HumanoidRenderState renderState) {
        return SKELETON_LOCATION;
    }

    @Override
    public HumanoidRenderState createRenderState() {
        return new HumanoidRenderState();
    }

    @Override
    public void extractRenderState(FallenScout fallenScout, HumanoidRenderState renderState, float deltaTick) {
        super.extractRenderState(fallenScout, renderState, deltaTick);
        HumanoidMobRenderer.extractHumanoidRenderState(fallenScout, renderState, deltaTick, this.itemModelResolver);
        // This runs after extractHumanoidRenderState, so it replaces the arm poses that held items
        // would set, keeping both arms in the empty pose.
        renderState.leftArmPose = HumanoidModel.ArmPose.EMPTY;
        renderState.rightArmPose = HumanoidModel.ArmPose.EMPTY;
    }
}
