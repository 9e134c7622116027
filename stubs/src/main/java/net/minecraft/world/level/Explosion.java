// Stand-in: Minecraft's Explosion.
package net.minecraft.world.level;

import net.minecraft.world.phys.*;

public interface Explosion {
	Vec3 center();
	float radius();
}
