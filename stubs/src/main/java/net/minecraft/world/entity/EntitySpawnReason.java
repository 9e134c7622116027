// Stand-in: Minecraft's EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	NATURAL, COMMAND, CONVERSION, LOAD
}
