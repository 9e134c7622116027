// Stand-in: Minecraft's Relative teleport flags.
package net.minecraft.world.entity;

/**
 * Minecraft's Relative also has delta flags.
 */
public enum Relative {
	X, Y, Z, Y_ROT, X_ROT
}
