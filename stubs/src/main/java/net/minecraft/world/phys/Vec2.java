// Stand-in: Minecraft's Vec2.
package net.minecraft.world.phys;

import com.mojang.serialization.*;

import java.util.*;

public class Vec2 {
	public static final Vec2 ZERO = new Vec2(0, 0);
	public static final Codec<Vec2> CODEC = Codec.FLOAT.listOf().xmap(list -> new Vec2(list.get(0), list.get(1)), vec -> List.of(vec.x, vec.y));
	public final float x;
	public final float y;
	public Vec2(float x, float y) { this.x = x; this.y = y; }
	public float length() { return (float) Math.sqrt(x * x + y * y); }
}
