// Stand-in: Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
	protected M model;
	protected final ItemModelResolver itemModelResolver = new ItemModelResolver();
	protected final List<RenderLayer<S, M>> layers = new ArrayList<>();
	public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; }
	protected final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
	public abstract ResourceLocation getTextureLocation(S renderState);
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.bodyRot = entity.yBodyRot;
		state.yRot = Mth.wrapDegrees(entity.getYHeadRot() - entity.yBodyRot);
		state.xRot = entity.getXRot();
	}
	/**
	 * Unlike Minecraft, this never calls setupRotations or scale and applies no pose-stack
	 * transforms, so the model and then each layer draw untransformed.
	 */
	public void render(S state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		model.setupAnim(state);
		boolean bodyVisible = isBodyVisible(state);
		RenderType renderType = getRenderType(state, bodyVisible, !bodyVisible && !state.isInvisibleToPlayer, state.appearsGlowing);
		if (renderType != null) model.renderToBuffer(poseStack, bufferSource.getBuffer(renderType), packedLight, getOverlayCoords(state, getWhiteOverlayProgress(state)), getModelTint(state));
		if (shouldRenderLayers(state)) layers.forEach(layer -> layer.render(poseStack, bufferSource, packedLight, state, state.yRot, state.xRot));
	}
	protected void setupRotations(S state, PoseStack poseStack, float bodyRot, float scale) { }
	protected void scale(S state, PoseStack poseStack) { }
	protected boolean isBodyVisible(S state) { return true; }
	protected RenderType getRenderType(S state, boolean bodyVisible, boolean translucent, boolean glowing) { return bodyVisible || translucent ? model.renderType(getTextureLocation(state)) : null; }
	/**
	 * Minecraft packs the overlay with a hurt flag; this returns progress times 15 only, so 0.5
	 * gives 7.
	 */
	public static int getOverlayCoords(LivingEntityRenderState state, float whiteOverlayProgress) { return (int) (whiteOverlayProgress * 15); }
	protected float getWhiteOverlayProgress(S state) { return 0; }
	protected int getModelTint(S state) { return -1; }
	protected boolean shouldRenderLayers(S state) { return true; }
}
