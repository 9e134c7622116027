/*
 * Swaps another player's body for the `chickenMan` model when the render state marks them with
 * IS_CHICKEN. The local player is never swapped. It repeats the living-entity render sequence: Pre
 * event, pose setup, body, layers, base render, Post event. Only the body draw uses the other
 * model, and the rest of the pipeline still uses the renderer's own model and layers. The state
 * flags come from `PeakClient` render data, read with false as the default.
 */
package net.peldelio.peak.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.core.Direction;
import net.minecraft.util.ARGB;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.peldelio.peak.client.PeakClient;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntityRenderer.class)
public abstract class LivingEntityRendererMixin<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    @Shadow protected M model;
    @Shadow @Final protected List<RenderLayer<S, M>> layers;

    @Shadow protected abstract void setupRotations(S entityRenderState, PoseStack poseStack, float bodyRot, float scale);

    @Shadow protected abstract void scale(S livingEntityRenderState, PoseStack poseStack);

    @Shadow protected abstract boolean isBodyVisible(S entityRenderState);

    @Shadow protected abstract @Nullable RenderType getRenderType(S entityRenderState, boolean bodyVisible, boolean translucent, boolean glowing);

    /**
     * Shadow body is discarded by Mixin, and calls go to the real static method, so the 0 here is
     * never returned.
     */
    @Shadow public static int getOverlayCoords(LivingEntityRenderState renderState, float whiteOverlayProgress) {
        return 0;
    }

    @Shadow protected abstract float getWhiteOverlayProgress(S entityRenderState);

    @Shadow protected abstract int getModelTint(S entityRenderState);

    @Shadow protected abstract boolean shouldRenderLayers(S entityRenderState);

    protected LivingEntityRendererMixin(EntityRendererProvider.Context context) {
        super(context);
    }
    /**
     * Runs ahead of the vanilla render. When the chicken case applies it always cancels, even if a
     * listener cancelled the Pre event, in which case nothing is drawn.
     */
    @Inject(at = @At("HEAD"), method = "render(Lnet/minecraft/client/renderer/entity/state/LivingEntityRenderState;Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V", cancellable = true)
    private void changeModel(S entityRenderState, PoseStack poseStack, MultiBufferSource buffer, int packedLight, CallbackInfo ci) {
        // Other players flagged as chickens are drawn with the chicken model instead of their own
        if (entityRenderState instanceof PlayerRenderState renderState && !renderState.getRenderDataOrDefault(PeakClient.IS_LOCAL_PLAYER, false) && renderState.getRenderDataOrDefault(PeakClient.IS_CHICKEN, false)) {
            // The Pre and Post events are posted here because cancelling skips vanilla's own
            // posting. Post is only sent when Pre was not cancelled.
            if (!NeoForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entityRenderState, (LivingEntityRenderer) (Object) this, renderState.partialTick, poseStack, buffer, packedLight)).isCanceled()) {
                poseStack.pushPose();
                // Sleeping players are shifted back along the bed direction by eye height minus
                // 0.1, so the body lies on the bed rather than at its head.
                if (renderState.hasPose(Pose.SLEEPING)) {
                    Direction direction = renderState.bedOrientation;
                    if (direction != null) {
                        float eyeOffset = renderState.eyeHeight - 0.1F;
                        poseStack.translate(-direction.getStepX() * eyeOffset, 0.0F, -direction.getStepZ() * eyeOffset);
                    }
                }

                float entityScale = renderState.scale;
                poseStack.scale(entityScale, entityScale, entityScale);
                this.setupRotations(entityRenderState, poseStack, renderState.bodyRot, entityScale);
                // Same flip and -1.501 drop as the vanilla renderer, so model-space coordinates
                // line up with the entity's feet.
                poseStack.scale(-1.0F, -1.0F, 1.0F);
                this.scale(entityRenderState, poseStack);
                poseStack.translate(0.0F, -1.501F, 0.0F);
                // The player model is still animated because the layers below render against it,
                // while the chicken model gets its own pose from the same state.
                this.model.setupAnim(entityRenderState);
                PeakClient.chickenMan.get().setupAnim(renderState);
                boolean bodyVisible = this.isBodyVisible(entityRenderState);
                // Invisible entities that this viewer can still see are drawn translucent, with a
                // fixed translucent base color instead of -1, multiplied by the model tint.
                boolean translucent = !bodyVisible && !renderState.isInvisibleToPlayer;
                RenderType renderType = this.getRenderType(entityRenderState, bodyVisible, translucent, renderState.appearsGlowing);
                // A null render type skips only the body; layers and the base render still run.
                if (renderType != null) {
                    VertexConsumer vertexConsumer = buffer.getBuffer(renderType);
                    int overlay = getOverlayCoords(renderState, this.getWhiteOverlayProgress(entityRenderState));
                    int baseColor = translucent ? 654311423 : -1;
                    int tint = ARGB.multiply(baseColor, this.getModelTint(entityRenderState));
                    PeakClient.chickenMan.get().renderToBuffer(poseStack, vertexConsumer, packedLight, overlay, tint);
                }

                // Layers such as armor or held items keep using the player-shaped parent model,
                // not `chickenMan`.
                if (shouldRenderLayers(entityRenderState)) {
                    for (RenderLayer<S, M> renderLayer : this.layers) {
                        renderLayer.render(poseStack, buffer, packedLight, entityRenderState, renderState.yRot, renderState.xRot);
                    }
                }

                // Pop before `super.render` so name tags and other base-renderer output use the
                // unscaled, unrotated pose.
                poseStack.popPose();
                super.render(entityRenderState, poseStack, buffer, packedLight);
                NeoForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entityRenderState, (LivingEntityRenderer) (Object) this, renderState.partialTick, poseStack, buffer, packedLight));
            }
            ci.cancel();
        }
    }
}
