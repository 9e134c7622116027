// Stand-in: NeoForge's RegisterGuiLayersEvent.
package net.neoforged.neoforge.client.event;

import static net.minecraft.client.gui.Gui.LAYERS;

import java.util.*;

import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.client.gui.*;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
	public void registerAboveAll(ResourceLocation id, GuiLayer layer) { LAYERS.add(Map.entry(id, layer)); }
	/**
	 * An unregistered other gives index -1 + 1 = 0, so the layer goes to the front; NeoForge
	 * throws instead.
	 */
	public void registerAbove(ResourceLocation other, ResourceLocation id, GuiLayer layer) { LAYERS.add(LAYERS.stream().map(Map.Entry::getKey).toList().indexOf(other) + 1, Map.entry(id, layer)); }
}
