// Stand-in: Minecraft's HumanoidRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.model.HumanoidModel.ArmPose;
import net.minecraft.world.item.*;

public class HumanoidRenderState extends LivingEntityRenderState {
	public ItemStack chestEquipment = ItemStack.EMPTY, legsEquipment = ItemStack.EMPTY, feetEquipment = ItemStack.EMPTY;
	public ArmPose leftArmPose = ArmPose.EMPTY, rightArmPose = ArmPose.EMPTY;
}
