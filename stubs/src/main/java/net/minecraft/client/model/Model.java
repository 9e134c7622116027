// Stand-in: Minecraft's Model.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;

public abstract class Model {
	protected final ModelPart root;
	public Model(ModelPart root) { this.root = root; }
	/**
	 * Always entity cutout no-cull here; Minecraft uses the function given to the model's
	 * constructor.
	 */
	public final RenderType renderType(ResourceLocation texture) { return RenderType.entityCutoutNoCull(texture); }
	public final void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) { root.render(poseStack, buffer, light, overlay, color); }
}
