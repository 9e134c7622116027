// Stand-in: NeoForge's LivingDamageEvent.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;

public abstract class LivingDamageEvent extends LivingEvent {
	protected LivingDamageEvent(LivingEntity entity) { super(entity); }
	public static class Pre extends LivingDamageEvent {
		private DamageSource source;
		private float originalDamage;
		private float newDamage;
		public Pre(LivingEntity entity, DamageSource source, float damage) {
			super(entity);
			this.source = source;
			this.originalDamage = damage;
			this.newDamage = damage;
		}
		public DamageSource getSource() { return this.source; }
		public float getOriginalDamage() { return this.originalDamage; }
		public float getNewDamage() { return this.newDamage; }
		public void setNewDamage(float newDamage) { this.newDamage = newDamage; }
	}
}
