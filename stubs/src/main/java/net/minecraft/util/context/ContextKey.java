// Stand-in: Minecraft's ContextKey.
package net.minecraft.util.context;

import net.minecraft.resources.*;

public class ContextKey<T> {
	/**
	 * Name discarded, unlike Minecraft.
	 */
	public ContextKey(ResourceLocation name) {
	}
}
