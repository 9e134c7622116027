// Stand-in: Minecraft's KeyframeAnimation.
package net.minecraft.client.animation;

import java.util.*;

import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.*;

public record KeyframeAnimation(AnimationDefinition definition, Map<ModelPart, AnimationChannel> parts) {
	public void apply(AnimationState state, float ageInTicks) { apply(state, ageInTicks, 1.0F); }
	public void apply(AnimationState state, float ageInTicks, float speed) {
		if (!state.isStarted()) return;
		float seconds = state.getTimeInMillis(ageInTicks) * speed / 1000.0F, length = definition.lengthInSeconds();
		float time = definition.looping() ? seconds % length : Math.min(seconds, length);
		parts.forEach((part, channel) -> channel.apply(part, time));
	}
}
