/*
 * Humanoid render state extended with the owner's skin texture and slim flag, defaulting to the
 * wide default player skin.
 */
package net.peldelio.peak.client.renderer.entity.state;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;

public class UnconsciousScoutRenderState extends HumanoidRenderState {
    public ResourceLocation ownerTexture = ResourceLocation.withDefaultNamespace("textures/entity/player/wide/steve.png");
    public boolean slim = false;
}
