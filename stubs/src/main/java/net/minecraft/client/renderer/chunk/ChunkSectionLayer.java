// Stand-in: Minecraft's ChunkSectionLayer.
package net.minecraft.client.renderer.chunk;

/**
 * Minecraft also has TRANSLUCENT and TRIPWIRE, which this enum lacks.
 */
public enum ChunkSectionLayer { SOLID, CUTOUT_MIPPED, CUTOUT }
