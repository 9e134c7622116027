// Stand-in: Minecraft's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;

public abstract class Particle {
	/**
	 * Stores nothing, unlike Minecraft's particle, which keeps its position and motion.
	 */
	protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { }
}
