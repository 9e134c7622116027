// Stand-in: Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import java.util.*;

import net.minecraft.util.context.*;

public class EntityRenderState {
	public float ageInTicks, partialTick, eyeHeight;
	public boolean isInvisibleToPlayer, appearsGlowing;
	private Map<ContextKey<?>, Object> renderData = new HashMap<>();
	public <T> void setRenderData(ContextKey<T> key, T data) { renderData.put(key, data); }
	public <T> T getRenderData(ContextKey<T> key) { return (T) renderData.get(key); }
	public <T> T getRenderDataOrDefault(ContextKey<T> key, T defaultValue) { return Objects.requireNonNullElse(getRenderData(key), defaultValue); }
}
