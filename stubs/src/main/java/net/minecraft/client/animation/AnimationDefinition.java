// Stand-in: Minecraft's AnimationDefinition.
package net.minecraft.client.animation;

import java.util.*;

import net.minecraft.client.model.geom.*;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, AnimationChannel> boneAnimations) {
	public KeyframeAnimation bake(ModelPart root) {
		Map<ModelPart, AnimationChannel> parts = new HashMap<>();
		boneAnimations.forEach((name, channel) -> parts.put(root.getChild(name), channel));
		return new KeyframeAnimation(this, parts);
	}
	public static class Builder {
		private float length;
		private boolean looping;
		private Map<String, AnimationChannel> animations = new HashMap<>();
		private Builder(float length) { this.length = length; }
		public static Builder withLength(float length) { return new Builder(length); }
		public Builder looping() { this.looping = true; return this; }
		/**
		 * A second channel for a bone replaces the first here; the game keeps them all.
		 */
		public Builder addAnimation(String bone, AnimationChannel channel) { this.animations.put(bone, channel); return this; }
		public AnimationDefinition build() { return new AnimationDefinition(this.length, this.looping, this.animations); }
	}
}
