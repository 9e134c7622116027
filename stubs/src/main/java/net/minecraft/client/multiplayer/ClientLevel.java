// Stand-in: Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.*;

import net.minecraft.client.player.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;

public class ClientLevel extends net.minecraft.world.level.Level {
	private List<AbstractClientPlayer> players = new ArrayList<>();
	public final List<String> particles = new ArrayList<>();
	public ClientLevel(RegistryAccess registryAccess) { super(true, registryAccess); }
	public List<AbstractClientPlayer> players() { return players; }
	public void addPlayer(AbstractClientPlayer player) { players.add(player); }
	public void removeEntity(Entity entity) { super.removeEntity(entity); players.remove(entity); }
	public Iterable<Entity> getAllEntities() { List<Entity> all = new ArrayList<>(players); all.addAll(entities.values()); return all; }
	/**
	 * Only records the particle id and count; Minecraft's addParticle takes speeds rather than a
	 * count and spawns a particle.
	 */
	public void addParticle(ParticleOptions particle, double x, double y, double z, int count) { particles.add(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(particle.getType()) + " x" + count); }
	public void tickEntities() {
		for (Entity entity : getAllEntities()) {
			if (!entity.isRemoved()) entity.tick();
		}
	}
}
