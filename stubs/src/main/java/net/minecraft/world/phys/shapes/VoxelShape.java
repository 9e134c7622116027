// Stand-in: Minecraft's VoxelShape.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

public class VoxelShape {
	private AABB box;
	VoxelShape(AABB box) { this.box = box; }
	public boolean isEmpty() { return box == null; }
	/**
	 * Gives null when empty, where Minecraft throws.
	 */
	public AABB bounds() { return box; }
	public boolean isFullBlock() { return box != null && box.minX <= 0 && box.minY <= 0 && box.minZ <= 0 && box.maxX >= 1 && box.maxY >= 1 && box.maxZ >= 1; }
}
