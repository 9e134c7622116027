/*
 * Takes over Consumable.onConsume: the head injection always sets the result, so the vanilla body
 * is skipped and its steps are redone here. Stamina data comes from the stack's own component,
 * falling back to the item's data-map entry. For a player with such data, the server applies
 * afflictions, extra stamina, the infinite-stamina timer and poison timers in place of the vanilla
 * listeners and consume effects. Any other consumer gets the vanilla listeners and effects. Both
 * paths then fire the eat or drink game event and use up one item or one point of durability.
 */
package net.peldelio.peak.mixin;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ConsumableListener;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.core.component.PeakDataComponents;
import net.peldelio.peak.core.registries.PeakDataMaps;
import net.peldelio.peak.stamina.StaminaBar;
import net.peldelio.peak.world.item.component.PeakConsumable;
import net.peldelio.peak.world.item.component.Poisonous;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Consumable.class)
public abstract class ConsumableMixin {
	@Shadow
	public abstract void emitParticlesAndSounds(RandomSource random, LivingEntity entity, ItemStack itemStack, int count);

	@Shadow @Final private List<ConsumeEffect> onConsumeEffects;
	@Shadow @Final private ItemUseAnimation animation;

	@Inject(at = @At("HEAD"), method = "onConsume", cancellable = true)
	private void stamina(Level level, LivingEntity consumer, ItemStack stack, CallbackInfoReturnable<ItemStack> cir) {
		RandomSource random = consumer.getRandom();
		this.emitParticlesAndSounds(random, consumer, stack, 16);
		if (consumer instanceof ServerPlayer serverPlayer) {
			serverPlayer.awardStat(Stats.ITEM_USED.get(stack.getItem()));
			CriteriaTriggers.CONSUME_ITEM.trigger(serverPlayer, stack);
		}

		PeakConsumable peakConsumable = stack.get(PeakDataComponents.CONSUMABLE);
		// The per-stack component wins over the item-wide data map, which is read only when the
		// stack carries none.
		if (peakConsumable == null) peakConsumable = BuiltInRegistries.ITEM.getData(PeakDataMaps.CONSUMABLES, stack.getItemHolder().getKey());
		// Non-players and items without stamina data go to the vanilla branch below, so their
		// listeners and consume effects still run. Players eating stamina items skip them.
		if (peakConsumable != null && consumer instanceof Player player) {
			if (!level.isClientSide) {
				StaminaBar staminaBar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
				peakConsumable.effects().forEach((affliction, amount) -> staminaBar.addStatus(player, affliction, amount));
				staminaBar.addExtraStamina(peakConsumable.extraStamina());

				if (stack.getOrDefault(PeakDataComponents.INFINITE_STAMINA, 0.0F) > 0.0F) {
					// Seconds become ticks, truncated: 2.5 seconds gives 50 ticks. This
					// overwrites, rather than extends, any time left on the timer.
					consumer.setData(PeakAttachmentTypes.INFINITE_TIMER, (int) (stack.getOrDefault(PeakDataComponents.INFINITE_STAMINA, 0.0F) * 20.0F));
				}

				Poisonous poisoned = stack.get(PeakDataComponents.POISONOUS);
				if (poisoned == null) poisoned = BuiltInRegistries.ITEM.getData(PeakDataMaps.POISONOUS, stack.getItemHolder().getKey());
				if (poisoned != null) {
					// If poison is already running and its cooldown has ended, the new time and
					// cooldown in ticks are added to what remains. For example, 3 s and 1 s on a
					// 40-tick timer give 60 + 20 + 40 = 120.
					if (consumer.getData(PeakAttachmentTypes.POISON_TIMER) > 0 && consumer.getData(PeakAttachmentTypes.POISON_COOLDOWN) <= 0) {
						consumer.setData(PeakAttachmentTypes.POISON_TIMER, (int) (poisoned.time() * 20.0F) + (int) (poisoned.cooldown() * 20.0F) + consumer.getData(PeakAttachmentTypes.POISON_TIMER));
					} else {
						consumer.setData(PeakAttachmentTypes.POISON_COOLDOWN, (int) (poisoned.cooldown() * 20.0F));
						consumer.setData(PeakAttachmentTypes.POISON_TIMER, (int) (poisoned.time() * 20.0F));
					}
				}
			}
		} else {
			stack.getAllOfType(ConsumableListener.class)
					.forEach(consumableListener -> consumableListener.onConsume(level, consumer, stack, (Consumable) (Object) this));

			if (!level.isClientSide()) {
				this.onConsumeEffects.forEach(consumeEffect -> consumeEffect.apply(level, stack, consumer));
			}
		}

		consumer.gameEvent(this.animation == ItemUseAnimation.DRINK ? GameEvent.DRINK : GameEvent.EAT);
		// Stacks without durability shrink by one; damageable ones lose one durability point from
		// the hand in use.
		if (stack.getMaxDamage() <= 0) stack.consume(1, consumer);
		else stack.hurtAndBreak(1, consumer, consumer.getUsedItemHand());

		cir.setReturnValue(stack);
	}
}
