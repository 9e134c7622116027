// Stand-in: Minecraft's HumanoidArmorModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;

public class HumanoidArmorModel<S extends HumanoidRenderState> extends HumanoidModel<S> {
	public HumanoidArmorModel(ModelPart root) { super(root); }
}
