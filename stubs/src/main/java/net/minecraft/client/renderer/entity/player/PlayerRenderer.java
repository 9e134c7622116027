// Stand-in: Minecraft's PlayerRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerRenderState, PlayerModel> {
	/**
	 * Adds no render layers, while Minecraft's constructor attaches armour, held-item, cape and
	 * other player layers here.
	 */
	public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) { super(context, new PlayerModel(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim), 0.5F); }
	public PlayerRenderState createRenderState() { return new PlayerRenderState(); }
	public ResourceLocation getTextureLocation(PlayerRenderState state) { return state.skin.texture(); }
	public void extractRenderState(AbstractClientPlayer player, PlayerRenderState state, float partialTick) {
		super.extractRenderState(player, state, partialTick);
		HumanoidMobRenderer.extractHumanoidRenderState(player, state, partialTick, itemModelResolver);
		state.skin = player.getSkin();
	}
}
