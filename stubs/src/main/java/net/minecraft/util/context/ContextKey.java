// Stand-in: Minecraft's ContextKey.
package net.minecraft.util.context;

import net.minecraft.resources.*;

public class ContextKey<T> {
	private ResourceLocation name;
	public ContextKey(ResourceLocation name) { this.name = name; }
	public ResourceLocation name() { return name; }
}
