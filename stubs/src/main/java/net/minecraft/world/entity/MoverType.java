// Stand-in: Minecraft's MoverType.
package net.minecraft.world.entity;

/**
 * Minecraft also has piston and shulker movers.
 */
public enum MoverType {
	SELF, PLAYER
}
