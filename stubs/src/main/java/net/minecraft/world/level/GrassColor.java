// Stand-in: Minecraft's GrassColor.
package net.minecraft.world.level;

public final class GrassColor {
	public static int getDefaultColor() { return 0x91BD59; }
}
