// Stand-in: Minecraft's PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;

public class PlayerModel extends HumanoidModel<PlayerRenderState> {
	/**
	 * The slim flag is ignored here, unlike Minecraft, which gives slim models thinner arms.
	 */
	public PlayerModel(ModelPart root, boolean slim) { super(root); }
	public void setupAnim(PlayerRenderState renderState) { super.setupAnim(renderState); }
}
