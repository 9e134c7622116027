/*
 * Registers the single "peak:revive" particle type on a deferred register, which joins the mod bus
 * through register(IEventBus).
 */
package net.peldelio.peak.core.particles;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class PeakParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTER = DeferredRegister.create(Registries.PARTICLE_TYPE, "peak");
    /**
     * false leaves the particle subject to the client's normal particle limits.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> REVIVE = REGISTER.register("revive", () -> new SimpleParticleType(false));

    /**
     * Call once with the mod event bus, before REVIVE is read.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
