// Stand-in: Minecraft's SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
	MASTER, BLOCKS, PLAYERS, HOSTILE, NEUTRAL
}
