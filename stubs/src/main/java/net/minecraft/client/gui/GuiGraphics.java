// Stand-in: Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.*;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
	/**
	 * Only records draw calls; Minecraft renders them.
	 */
	public final List<Call> calls = new ArrayList<>();
	/**
	 * Fixed at 320 by 240 here; Minecraft takes these from the window's scaled size.
	 */
	public int guiWidth() { return 320; }
	public int guiHeight() { return 240; }
	public void blitSprite(RenderPipeline pipeline, ResourceLocation sprite, int x, int y, int width, int height) { blitSprite(pipeline, sprite, x, y, width, height, -1); }
	public void blitSprite(RenderPipeline pipeline, ResourceLocation sprite, int x, int y, int width, int height, int color) { calls.add(new Call("sprite", sprite.toString(), x, y, width, height, color)); }
	public void fill(RenderPipeline pipeline, int x1, int y1, int x2, int y2, int color) { calls.add(new Call("fill", pipeline.name(), x1, y1, x2 - x1, y2 - y1, color)); }
	public void drawString(Font font, Component text, int x, int y, int color) { calls.add(new Call("text", text.getString(), x, y, font.width(text.getString()), font.lineHeight, color)); }
	public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text, x - font.width(text.getString()) / 2, y, color); }
	public record Call(String kind, String what, int x, int y, int width, int height, int color) {
	}
}
