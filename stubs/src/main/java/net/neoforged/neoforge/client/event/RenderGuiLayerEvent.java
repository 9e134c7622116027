// Stand-in: NeoForge's RenderGuiLayerEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public abstract class RenderGuiLayerEvent extends Event {
	private ResourceLocation name;
	protected RenderGuiLayerEvent(ResourceLocation name) { this.name = name; }
	public ResourceLocation getName() { return name; }
	public static class Pre extends RenderGuiLayerEvent implements ICancellableEvent {
		public Pre(ResourceLocation name) { super(name); }
	}
}
