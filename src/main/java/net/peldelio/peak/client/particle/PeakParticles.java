/*
 * Registers the client-side provider that builds particles for the mod's revive particle type.
 */
package net.peldelio.peak.client.particle;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.peldelio.peak.core.particles.PeakParticleTypes;

@EventBusSubscriber(modid = "peak", value = Dist.CLIENT)
public class PeakParticles {
    @SubscribeEvent
    public static void register(RegisterParticleProvidersEvent event) {
        // registerSpecial takes a ready provider instance that is used without a sprite set.
        event.registerSpecial(PeakParticleTypes.REVIVE.get(), new ReviveParticle.Provider());
    }
}
