// Stand-in: Minecraft's DeltaTracker.
package net.minecraft.client;

/**
 * One method here; Minecraft's DeltaTracker has more.
 */
public interface DeltaTracker { float getGameTimeDeltaPartialTick(boolean runsNormally); }
