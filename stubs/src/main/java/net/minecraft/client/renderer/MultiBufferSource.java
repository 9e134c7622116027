// Stand-in: Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType type);
	record Drawn(RenderType type, String part, float xRot, float yRot, float zRot, int color) {
	}
	class BufferSource implements MultiBufferSource {
		public final List<Drawn> drawn = new ArrayList<>();
		/**
		 * Records each part with its rotation instead of buffering vertices.
		 */
		public VertexConsumer getBuffer(RenderType type) { return (name, part, color) -> this.drawn.add(new Drawn(type, name, part.xRot, part.yRot, part.zRot, color)); }
	}
}
