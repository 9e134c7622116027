/*
 * An entity tied to an owning player that others can feed and that stays at full health; the
 * effects of any item fed to it go to the owner. On each server tick it checks the owner's
 * attachments. If the death timer is at zero, it turns into a fallen scout that keeps the owner,
 * game mode and facing. If the stamina bar has stamina again, it moves the owner to its own
 * position, restores the saved game mode, resets the pass-out timers and removes itself.
 */
package net.peldelio.peak.world.entity;

import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ConversionParams;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ConsumableListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.core.component.PeakDataComponents;
import net.peldelio.peak.core.registries.PeakDataMaps;
import net.peldelio.peak.stamina.StaminaBar;
import net.peldelio.peak.world.item.component.PeakConsumable;
import net.peldelio.peak.world.item.component.Poisonous;

public class UnconsciousScout extends AbstractScoutEntity {
    protected UnconsciousScout(EntityType<? extends UnconsciousScout> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Max health is 1, but customServerAiStep resets health to the maximum on every tick.
        return createAnimalAttributes().add(Attributes.MAX_HEALTH, 1.0D);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        Consumable consumable = itemStack.get(DataComponents.CONSUMABLE);
        // Only items with the vanilla consumable component can be fed. Any other item, or a scout
        // without a player owner, falls through to PASS.
        if (consumable != null && this.getOwner() instanceof Player owner) {
            this.emitParticlesAndSounds(this.getRandom(), this, itemStack, 16, consumable);
            // The stat and the consume-item advancement trigger go to the owner, not to the player
            // doing the feeding.
            if (owner instanceof ServerPlayer serverPlayer) {
                serverPlayer.awardStat(Stats.ITEM_USED.get(itemStack.getItem()));
                CriteriaTriggers.CONSUME_ITEM.trigger(serverPlayer, itemStack);
            }
            // The stack's own component takes priority; the data map entry for the item acts as a
            // default only when the stack lacks the component.
            PeakConsumable peakConsumable = itemStack.get(PeakDataComponents.CONSUMABLE);
            if (peakConsumable == null) peakConsumable = BuiltInRegistries.ITEM.getData(PeakDataMaps.CONSUMABLES, itemStack.getItemHolder().getKey());
            if (peakConsumable != null) {
                // Attachments change only on the server. The item is still used up below on both
                // sides.
                if (!this.level().isClientSide) {
                    StaminaBar bar = owner.getData(PeakAttachmentTypes.STAMINA_BAR);
                    peakConsumable.effects().forEach((key, value) -> bar.addStatus(owner, key, value));
                    bar.addExtraStamina(peakConsumable.extraStamina());
                    // The stored value is multiplied by 20 to get ticks, so 2.5 gives 50. It
                    // overwrites any running timer rather than adding to it.
                    if (itemStack.getOrDefault(PeakDataComponents.INFINITE_STAMINA, 0.0f) > 0.0f) owner.setData(PeakAttachmentTypes.INFINITE_TIMER, (int) (itemStack.getOrDefault(PeakDataComponents.INFINITE_STAMINA, 0.0f) * 20.0f));
                    Poisonous poisonous = itemStack.get(PeakDataComponents.POISONOUS);
                    if (poisonous == null) poisonous = BuiltInRegistries.ITEM.getData(PeakDataMaps.POISONOUS, itemStack.getItemHolder().getKey());
                    if (poisonous != null) {
                        // If poison is already running and its cooldown has ended, the dose
                        // stacks: with time 3, cooldown 1 and 40 ticks left, the timer becomes
                        // 60+20+40 = 120. Otherwise both timer and cooldown are reset to this
                        // item's values.
                        if (owner.getData(PeakAttachmentTypes.POISON_TIMER) > 0 && owner.getData(PeakAttachmentTypes.POISON_COOLDOWN) <= 0) {
                            owner.setData(PeakAttachmentTypes.POISON_TIMER, (int) (poisonous.time() * 20.0F) + (int) (poisonous.cooldown() * 20.0F) + owner.getData(PeakAttachmentTypes.POISON_TIMER));
                        } else {
                            owner.setData(PeakAttachmentTypes.POISON_COOLDOWN, (int) (poisonous.cooldown() * 20.0F));
                            owner.setData(PeakAttachmentTypes.POISON_TIMER, (int) (poisonous.time() * 20.0F));
                        }
                    }
                }
            } else {
                // Without mod consumable data, the vanilla path runs instead. Listeners fire on
                // both sides, on-consume effects apply only on the server, and both act on the
                // owner.
                itemStack.getAllOfType(ConsumableListener.class).forEach(listener -> listener.onConsume(owner.level(), owner, itemStack, consumable));
                if (!this.level().isClientSide) consumable.onConsumeEffects().forEach(effect -> effect.apply(owner.level(), itemStack, owner));
            }
            owner.gameEvent(consumable.animation() == ItemUseAnimation.DRINK ? GameEvent.DRINK : GameEvent.EAT);
            // Items with durability lose one point of damage instead of one from the count, taken
            // from the feeding player's stack.
            if (itemStack.getMaxDamage() <= 0) itemStack.consume(1, player); else itemStack.hurtAndBreak(1, player, hand);
            return InteractionResult.SUCCESS_SERVER;
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void customServerAiStep(ServerLevel level) {
        super.customServerAiStep(level);
        // This runs only while the owner is a server player; if there is none, the scout just
        // ticks normally.
        if (this.getOwner() instanceof ServerPlayer player) {
            this.setHealth(this.getMaxHealth());
            StaminaBar bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
            // Only a death timer of exactly 0 causes conversion. Any other value, including -1,
            // moves on to the stamina check.
            if (player.getData(PeakAttachmentTypes.DEATH_TIMER) == 0) {
                // The callback copies the owner and game mode onto the fallen scout and makes it
                // invulnerable, all before the new entity is added.
                var scout = this.convertTo(PeakEntityTypes.FALLEN_SCOUT.get(), ConversionParams.single(this, true, true), fallen -> {
                    fallen.setOwnerReference(this.getOwnerReference());
                    fallen.setGameMode(this.getGameMode());
                    fallen.setInvulnerable(true);
                });
                // convertTo can return null, so the facing is copied only when conversion
                // succeeded.
                if (scout != null) {
                    scout.setYRot(this.getYRot());
                    scout.setYBodyRot(this.yBodyRot);
                    scout.setYHeadRot(this.getYHeadRot());
                    scout.setXRot(this.getXRot());
                }
            } else if (bar.hasStamina()) {
                player.teleportTo(level, this.getX(), this.getY(), this.getZ(), Set.of(), this.getYRot(), this.getXRot(), true);
                player.setGameMode(this.getGameMode());
                // Both timers are set to -1 rather than 0, so they cannot match the conversion
                // check above.
                player.setData(PeakAttachmentTypes.DEATH_TIMER, -1);
                player.setData(PeakAttachmentTypes.PASS_OUT_TIMER, -1);
                player.setData(PeakAttachmentTypes.PASS_OUT_FADE, 20);
                // The scout is discarded only after the owner has been restored, so the body
                // disappears at the moment the player comes back.
                this.discard();
            }
        }
    }

    // plays the consume particles and sound of the fed item
    public void emitParticlesAndSounds(RandomSource randomSource, LivingEntity living, ItemStack stack, int count, Consumable consumable) {
        // All three random values are drawn on every call. Drinking uses a fixed volume of 0.5 and
        // a pitch between 0.9 and 1.0; other animations get a volume of 0.5 or 1.0 at random and a
        // triangular pitch around 1.0 with a spread of 0.2.
        float randomVolume = randomSource.nextBoolean() ? 0.5F : 1.0F;
        float randomPitch = randomSource.triangle(1.0F, 0.2F);
        float drinkPitch = Mth.randomBetween(randomSource, 0.9F, 1.0F);
        float volume = consumable.animation() == ItemUseAnimation.DRINK ? 0.5F : randomVolume;
        float pitch = consumable.animation() == ItemUseAnimation.DRINK ? drinkPitch : randomPitch;
        if (consumable.hasConsumeParticles()) living.spawnItemParticles(stack, count);
        SoundEvent sound;
        // An item that overrides its consume sound takes priority over the sound in the consumable
        // component.
        if (stack.getItem() instanceof Consumable.OverrideConsumeSound overrideConsumeSound) sound = overrideConsumeSound.getConsumeSound(stack); else sound = consumable.sound().value();
        // A null player sends the sound to everyone nearby, including the feeder, in the player
        // sound category at the scout's position.
        living.level().playSound(null, living.getX(), living.getY(), living.getZ(), sound, SoundSource.PLAYERS, volume, pitch);
    }
}
