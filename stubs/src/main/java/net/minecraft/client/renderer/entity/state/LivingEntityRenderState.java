// Stand-in: Minecraft's LivingEntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public class LivingEntityRenderState extends EntityRenderState {
	public float bodyRot, yRot, xRot, scale = 1;
	public Pose pose = Pose.STANDING;
	public Direction bedOrientation;
	public boolean hasPose(Pose pose) { return this.pose == pose; }
}
