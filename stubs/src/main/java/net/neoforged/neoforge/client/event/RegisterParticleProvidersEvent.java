// Stand-in: NeoForge's RegisterParticleProvidersEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
	/**
	 * The empty body drops the provider, unlike NeoForge, which registers it.
	 */
	public <T extends ParticleOptions> void registerSpecial(ParticleType<T> type, ParticleProvider<T> provider) { }
}
