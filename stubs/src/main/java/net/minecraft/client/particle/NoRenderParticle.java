// Stand-in: Minecraft's NoRenderParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;

public class NoRenderParticle extends Particle {
	protected NoRenderParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) { super(level, x, y, z, xd, yd, zd); }
}
