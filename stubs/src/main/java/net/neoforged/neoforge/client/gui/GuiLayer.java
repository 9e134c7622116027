// Stand-in: NeoForge's GuiLayer.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public interface GuiLayer { void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker); }
