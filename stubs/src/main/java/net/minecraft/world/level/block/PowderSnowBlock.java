// Stand-in: Minecraft's PowderSnowBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.entity.*;

public final class PowderSnowBlock {
	/**
	 * Always false here, unlike Minecraft.
	 */
	public static boolean canEntityWalkOnPowderSnow(Entity entity) { return false; }
}
