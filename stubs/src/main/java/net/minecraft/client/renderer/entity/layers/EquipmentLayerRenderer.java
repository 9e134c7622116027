// Stand-in: Minecraft's EquipmentLayerRenderer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.equipment.*;

public class EquipmentLayerRenderer {
	/**
	 * Draws one cutout pass from a path built with the enum constant's upper-case name, while
	 * Minecraft reads the asset's layer list and applies dyes and trims.
	 */
	public void renderLayers(EquipmentClientInfo.LayerType layerType, ResourceKey<EquipmentAsset> asset, Model model, ItemStack item, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		model.renderToBuffer(poseStack, bufferSource.getBuffer(RenderType.entityCutoutNoCull(asset.location().withPrefix("equipment/" + layerType + "/"))), packedLight, 0, -1);
	}
}
