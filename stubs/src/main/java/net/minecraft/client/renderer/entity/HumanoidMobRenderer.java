// Stand-in: Minecraft's HumanoidMobRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.item.*;
import net.minecraft.world.entity.*;

public abstract class HumanoidMobRenderer {
	/**
	 * Copies only chest, legs and feet; Minecraft fills far more.
	 */
	public static void extractHumanoidRenderState(LivingEntity entity, HumanoidRenderState state, float partialTick, ItemModelResolver itemModelResolver) {
		state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST);
		state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS);
		state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET);
	}
}
