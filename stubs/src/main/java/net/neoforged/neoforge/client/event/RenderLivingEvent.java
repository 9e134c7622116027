// Stand-in: NeoForge's RenderLivingEvent.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.neoforged.bus.api.*;

public abstract class RenderLivingEvent<T, S, M> extends Event {
	public static class Pre<T, S, M> extends RenderLivingEvent<T, S, M> implements ICancellableEvent {
		/**
		 * All arguments are ignored here, in both Pre and Post; NeoForge keeps them for its
		 * getters.
		 */
		public Pre(S renderState, LivingEntityRenderer<?, ?, ?> renderer, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) { }
	}
	public static class Post<T, S, M> extends RenderLivingEvent<T, S, M> {
		public Post(S renderState, LivingEntityRenderer<?, ?, ?> renderer, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) { }
	}
}
