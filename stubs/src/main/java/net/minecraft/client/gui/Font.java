// Stand-in: Minecraft's Font.
package net.minecraft.client.gui;

public class Font {
	public int lineHeight = 9;
	/**
	 * Counts six per character, unlike Minecraft, which sums each glyph's own width.
	 */
	public int width(String text) { return text.length() * 6; }
}
