// Stand-in: Minecraft's Direction.
package net.minecraft.core;

import com.mojang.serialization.*;

import net.minecraft.util.*;
import net.minecraft.world.phys.*;

public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0, -1),
	UP(0, 1, 0, -1),
	NORTH(0, 0, -1, 2),
	SOUTH(0, 0, 1, 0),
	WEST(-1, 0, 0, 1),
	EAST(1, 0, 0, 3);
	public static final Codec<Direction> CODEC = StringRepresentable.fromEnum(Direction::values);
	private int stepX;
	private int stepY;
	private int stepZ;
	private int horizontalIndex;
	Direction(int stepX, int stepY, int stepZ, int horizontalIndex) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
		this.horizontalIndex = horizontalIndex;
	}
	public static Direction getApproximateNearest(Vec3 vector) {
		Direction best = NORTH;
		double bestDot = Double.NEGATIVE_INFINITY;
		for (Direction direction : values()) {
			double dot = vector.x * direction.stepX + vector.y * direction.stepY + vector.z * direction.stepZ;
			if (dot > bestDot) {
				bestDot = dot;
				best = direction;
			}
		}
		return best;
	}
	public static Direction fromYRot(double yRot) {
		int index = Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4);
		for (Direction direction : values()) {
			if (direction.horizontalIndex == index) return direction;
		}
		return NORTH;
	}
	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
	public float toYRot() { return (horizontalIndex & 3) * 90; }
	public String getSerializedName() { return name().toLowerCase(); }
	public enum Axis {
		X, Y, Z
	}
}
