/*
 * Mixin accessor that reads the private start tick of vanilla AnimationState.
 */
package net.peldelio.peak.mixin;

import net.minecraft.world.entity.AnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AnimationState.class)
public interface AnimationStateAccessor {
	@Accessor
	int getStartTick();
}
