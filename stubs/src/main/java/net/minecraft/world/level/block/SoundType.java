// Stand-in: Minecraft's SoundType.
package net.minecraft.world.level.block;

import net.minecraft.sounds.*;

/**
 * Holds only a place sound; Minecraft's sound type also holds break, step, hit and fall sounds.
 */
public record SoundType(float volume, float pitch, SoundEvent placeSound) {
	public static final SoundType STONE = new SoundType(1.0F, 1.0F, SoundEvents.STONE_PLACE);
	public static final SoundType METAL = new SoundType(1.0F, 1.5F, SoundEvents.METAL_PLACE);
	public static final SoundType GRASS = new SoundType(1.0F, 1.0F, SoundEvents.GRASS_PLACE);
	public float getVolume() { return volume; }
	public float getPitch() { return pitch; }
	public SoundEvent getPlaceSound() { return placeSound; }
}
