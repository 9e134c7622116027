/*
 * Defines a particle that draws nothing. Its nested Provider makes one from the spawn position and
 * speeds it is given, with the vertical speed biased upward.
 */
package net.peldelio.peak.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.NoRenderParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.SimpleParticleType;

// Rises from a statue as it revives the dead
public class ReviveParticle extends NoRenderParticle {
    protected ReviveParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Adds 0.1 to the vertical speed before handing the speeds to the base particle.
        super(level, x, y, z, xSpeed, ySpeed + 0.1, zSpeed);
    }

    /**
     * Builds the particle for a plain particle type that carries no options.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Passes position and speeds through as given; the upward bias is added in the
            // constructor.
            return new ReviveParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
        }
    }
}
