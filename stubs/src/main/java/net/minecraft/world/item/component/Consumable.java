// Stand-in: Minecraft's Consumable component.
package net.minecraft.world.item.component;

import java.util.*;

import net.minecraft.advancements.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.stats.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.consume_effects.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.gameevent.*;

public final class Consumable {
	private float consumeSeconds;
	private ItemUseAnimation animation;
	private Holder<SoundEvent> sound;
	private boolean hasConsumeParticles;
	private List<ConsumeEffect> onConsumeEffects;
	public Consumable(float consumeSeconds, ItemUseAnimation animation, Holder<SoundEvent> sound, boolean hasConsumeParticles, List<ConsumeEffect> onConsumeEffects) {
		this.consumeSeconds = consumeSeconds;
		this.animation = animation;
		this.sound = sound;
		this.hasConsumeParticles = hasConsumeParticles;
		this.onConsumeEffects = onConsumeEffects;
	}
	public static Builder builder() { return new Builder(); }
	public float consumeSeconds() { return consumeSeconds; }
	public ItemUseAnimation animation() { return animation; }
	public Holder<SoundEvent> sound() { return sound; }
	public boolean hasConsumeParticles() { return hasConsumeParticles; }
	public List<ConsumeEffect> onConsumeEffects() { return onConsumeEffects; }
	public int consumeTicks() { return (int) (consumeSeconds * 20.0F); }
	/**
	 * Minecraft finishes consuming at once when consumeTicks is 0, but this stub always starts
	 * using the item and returns CONSUME.
	 */
	public InteractionResult startConsuming(LivingEntity entity, ItemStack stack, InteractionHand hand) {
		entity.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}
	public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
		RandomSource random = entity.getRandom();
		this.emitParticlesAndSounds(random, entity, stack, 16);
		if (entity instanceof ServerPlayer player) {
			player.awardStat(Stats.ITEM_USED.get(stack.getItem()));
			CriteriaTriggers.CONSUME_ITEM.trigger(player, stack);
		}
		stack.getAllOfType(ConsumableListener.class).forEach(listener -> listener.onConsume(level, entity, stack, this));
		if (!level.isClientSide) onConsumeEffects.forEach(effect -> effect.apply(level, stack, entity));
		entity.gameEvent(animation == ItemUseAnimation.DRINK ? GameEvent.DRINK : GameEvent.EAT);
		stack.consume(1, entity);
		return stack;
	}
	public void emitParticlesAndSounds(RandomSource random, LivingEntity entity, ItemStack stack, int count) {
		if (hasConsumeParticles) entity.spawnItemParticles(stack, count);
		SoundEvent soundEvent = entity instanceof OverrideConsumeSound override ? override.getConsumeSound(stack) : sound.value();
		entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), soundEvent, SoundSource.PLAYERS, 1.0F, random.triangle(1.0F, 0.2F));
	}
	public interface OverrideConsumeSound { SoundEvent getConsumeSound(ItemStack stack); }
	public static class Builder {
		private float consumeSeconds = 1.6F;
		private ItemUseAnimation animation = ItemUseAnimation.EAT;
		private Holder<SoundEvent> sound = SoundEvents.GENERIC_EAT;
		private boolean hasConsumeParticles = true;
		private List<ConsumeEffect> onConsumeEffects = new ArrayList<>();
		public Builder consumeSeconds(float consumeSeconds) { this.consumeSeconds = consumeSeconds; return this; }
		public Builder animation(ItemUseAnimation animation) { this.animation = animation; return this; }
		public Builder sound(Holder<SoundEvent> sound) { this.sound = sound; return this; }
		public Builder hasConsumeParticles(boolean hasConsumeParticles) { this.hasConsumeParticles = hasConsumeParticles; return this; }
		public Builder onConsume(ConsumeEffect effect) { this.onConsumeEffects.add(effect); return this; }
		public Consumable build() {
			return new Consumable(this.consumeSeconds, this.animation, this.sound, this.hasConsumeParticles, List.copyOf(this.onConsumeEffects));
		}
	}
}
