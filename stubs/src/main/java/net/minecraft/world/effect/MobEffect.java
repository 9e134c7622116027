// Stand-in: Minecraft's MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.*;

public class MobEffect {
	private boolean instantenous;
	private float instantHealth;
	public MobEffect(boolean instantenous, float instantHealth) { this.instantenous = instantenous; this.instantHealth = instantHealth; }
	public boolean isInstantenous() { return instantenous; }
	public void applyInstantenousEffect(LivingEntity entity, int amplifier) {
		// No undead inversion here, unlike Minecraft's healing and harming.
		if (instantHealth > 0) entity.heal(instantHealth * (4 << amplifier));
		else if (instantHealth < 0) entity.hurt(entity.damageSources().magic(), -instantHealth * (6 << amplifier));
	}
}
