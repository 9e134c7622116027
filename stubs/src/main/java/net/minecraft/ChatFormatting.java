// Stand-in: Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting {
	/**
	 * Only two constants here; Minecraft's enum has every colour and style.
	 */
	RED, RESET
}
