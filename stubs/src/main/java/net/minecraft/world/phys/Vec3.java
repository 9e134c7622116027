// Stand-in: Minecraft's Vec3.
package net.minecraft.world.phys;

import com.mojang.serialization.*;

import io.netty.buffer.*;

import java.util.*;

import net.minecraft.network.codec.*;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	/**
	 * Fewer than three elements throws and extra elements are dropped, where Minecraft's codec
	 * returns a decode error for any size but three.
	 */
	public static final Codec<Vec3> CODEC = Codec.DOUBLE.listOf().xmap(list -> new Vec3(list.get(0), list.get(1), list.get(2)), vec -> List.of(vec.x, vec.y, vec.z));
	public static final StreamCodec<ByteBuf, Vec3> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.DOUBLE, Vec3::x, ByteBufCodecs.DOUBLE, Vec3::y, ByteBufCodecs.DOUBLE, Vec3::z, Vec3::new);
	public final double x;
	public final double y;
	public final double z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public static Vec3 directionFromRotation(float xRot, float yRot) {
		double yaw = Math.toRadians(-yRot) - Math.PI;
		double pitch = Math.toRadians(-xRot);
		double horizontal = -Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
	}
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }
	public Vec3 subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
	public Vec3 subtract(Vec3 other) { return subtract(other.x, other.y, other.z); }
	public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }
	public Vec3 scale(double factor) { return multiply(factor, factor, factor); }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double length() { return Math.sqrt(lengthSqr()); }
	public Vec3 normalize() { double length = length(); return length < 1.0E-5 ? ZERO : scale(1 / length); }
	public double distanceToSqr(Vec3 other) { return subtract(other).lengthSqr(); }
}
