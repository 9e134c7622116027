/*
 * Renders the unconscious scout wearing its owner's skin. extractRenderState looks up the owner's
 * player info through the client connection and copies the skin texture and its slim flag into the
 * render state. It falls back to the default wide skin when there is no owner reference or no
 * player info. render then points the active model at the matching wide or slim variant before
 * drawing, so the arm shape fits the skin texture.
 */
package net.peldelio.peak.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidArmorModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.peldelio.peak.client.model.PeakModels;
import net.peldelio.peak.client.model.UnconsciousScoutModel;
import net.peldelio.peak.client.renderer.entity.layers.ScoutArmorLayer;
import net.peldelio.peak.client.renderer.entity.state.UnconsciousScoutRenderState;
import net.peldelio.peak.world.entity.UnconsciousScout;

public class UnconsciousScoutRenderer extends MobRenderer<UnconsciousScout, UnconsciousScoutRenderState, UnconsciousScoutModel> {
    private final UnconsciousScoutModel wideModel;
    private final UnconsciousScoutModel slimModel;

    public UnconsciousScoutRenderer(EntityRendererProvider.Context context) {
        // The model handed to super is replaced right below by wideModel; both are baked from the
        // same wide layer.
        super(context, new UnconsciousScoutModel(context.bakeLayer(PeakModels.UNCONSCIOUS_SCOUT)), 0.5F);
        this.wideModel = new UnconsciousScoutModel(context.bakeLayer(PeakModels.UNCONSCIOUS_SCOUT));
        this.slimModel = new UnconsciousScoutModel(context.bakeLayer(PeakModels.UNCONSCIOUS_SCOUT_SLIM));
        // model is the inherited field that the base renderer draws, so setting it here sets the
        // default and render reassigns it per frame.
        this.model = this.wideModel;
        addLayer(new ScoutArmorLayer<>(this, new HumanoidArmorModel<>(context.bakeLayer(ModelLayers.PLAYER_INNER_ARMOR)), new HumanoidArmorModel<>(context.bakeLayer(ModelLayers.PLAYER_OUTER_ARMOR)), context.getEquipmentRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(UnconsciousScoutRenderState renderState) {
        return renderState.ownerTexture;
    }

    @Override
    public void render(UnconsciousScoutRenderState renderState, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The swap must happen before super.render, because the base renderer poses and draws
        // whatever this.model holds at that moment.
        this.model = renderState.slim ? this.slimModel : this.wideModel;
        super.render(renderState, poseStack, bufferSource, packedLight);
    }

    @Override
    public UnconsciousScoutRenderState createRenderState() {
        return new UnconsciousScoutRenderState();
    }

    @Override
    public void extractRenderState(UnconsciousScout scout, UnconsciousScoutRenderState renderState, float deltaTick) {
        super.extractRenderState(scout, renderState, deltaTick);
        HumanoidMobRenderer.extractHumanoidRenderState(scout, renderState, deltaTick, this.itemModelResolver);
        // Both the owner reference and the owner's player info can be missing, so each is checked
        // before the skin is read.
        if (scout.getOwnerReference() != null && Minecraft.getInstance().getConnection().getPlayerInfo(scout.getOwnerReference().getUUID()) != null) {
            PlayerSkin skin = Minecraft.getInstance().getConnection().getPlayerInfo(scout.getOwnerReference().getUUID()).getSkin();
            renderState.ownerTexture = skin.texture();
            renderState.slim = skin.model() == PlayerSkin.Model.SLIM;
        } else {
            // Same texture and flag as the render state's field defaults, so a reused state does
            // not keep an earlier owner's skin.
            renderState.ownerTexture = ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");
            renderState.slim = false;
        }
        // Set last so that poses derived from held items are overridden, matching the fallen scout
        // renderer.
        renderState.leftArmPose = HumanoidModel.ArmPose.EMPTY;
        renderState.rightArmPose = HumanoidModel.ArmPose.EMPTY;
    }
}
