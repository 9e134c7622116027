// Stand-in: Minecraft's PlayerRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.resources.*;

public class PlayerRenderState extends HumanoidRenderState { public PlayerSkin skin; }
