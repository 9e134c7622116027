// Stand-in: Minecraft's Gui.
package net.minecraft.client.gui;

import static net.neoforged.neoforge.client.gui.VanillaGuiLayers.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;

public class Gui {
	public static final List<Map.Entry<ResourceLocation, GuiLayer>> LAYERS = new ArrayList<>();
	static {
		for (ResourceLocation name : List.of(HOTBAR, PLAYER_HEALTH, ARMOR_LEVEL, FOOD_LEVEL, VEHICLE_HEALTH, AIR_LEVEL, CONTEXTUAL_INFO_BAR_BACKGROUND, EXPERIENCE_LEVEL, CONTEXTUAL_INFO_BAR)) {
			// Each layer only records the same 182 by 22 hud sprite at a fixed spot, unlike
			// Minecraft, which places and sizes each element from game state.
			LAYERS.add(Map.entry(name, (graphics, deltaTracker) -> graphics.blitSprite(RenderPipelines.GUI_TEXTURED, name.withPrefix("hud/"), 69, 218, 182, 22)));
		}
	}
	private Minecraft minecraft;
	public final List<Component> chat = new ArrayList<>();
	public Component overlayMessage;
	public GuiGraphics lastFrame;
	public Gui(Minecraft minecraft) { this.minecraft = minecraft; }
	public void addMessage(Component message, boolean overlay) { if (overlay) overlayMessage = message; else chat.add(message); }
	public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
		for (Map.Entry<ResourceLocation, GuiLayer> layer : LAYERS) {
			if (!NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(layer.getKey())).isCanceled()) layer.getValue().render(guiGraphics, deltaTracker);
		}
		lastFrame = guiGraphics;
	}
}
