// Stand-in: Minecraft's TriState.
package net.minecraft.util;

public enum TriState {
	TRUE, DEFAULT, FALSE
}
