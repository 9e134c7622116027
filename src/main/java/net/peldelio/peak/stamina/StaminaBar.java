/*
 * Tracks a player's stamina, a separate bonus stamina layer and a map of afflictions keyed by
 * affliction type, saved through MAP_CODEC and sent to clients through STREAM_CODEC. Once per
 * server player tick, the static handler runs tick on the player's attached bar and then syncs it
 * and a set of related attachments. tick decays and caps afflictions, turns carried weight into an
 * affliction and limits stamina to one minus the total affliction. It also drives the pass-out and
 * death timers: a total of 1 or more starts a pass-out countdown, then spawns an unconscious scout
 * and makes the player a spectator, and revive reverses this. Gameplay code changes the bar
 * through the status and stamina methods.
 */
package net.peldelio.peak.stamina;

import com.google.common.collect.Streams;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.core.component.PeakDataComponents;
import net.peldelio.peak.core.registries.PeakDataMaps;
import net.peldelio.peak.core.registries.PeakRegistries;
import net.peldelio.peak.world.entity.AbstractScoutEntity;
import net.peldelio.peak.world.entity.PeakEntityTypes;
import net.peldelio.peak.world.entity.UnconsciousScout;
import net.peldelio.peak.world.item.PeakItems;

@EventBusSubscriber
public class StaminaBar {
    /**
     * The saved form leaves out maxExtraStamina, so a loaded bar starts it at 0 until a tick off
     * the climb copies extraStamina into it.
     */
    public static final MapCodec<StaminaBar> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.unboundedMap(ResourceKey.codec(PeakRegistries.AFFLICTION_TYPE), Affliction.CODEC).fieldOf("afflictions").forGetter(bar -> bar.afflictions),
            Codec.FLOAT.fieldOf("stamina").forGetter(bar -> bar.stamina),
            Codec.INT.fieldOf("stamina_regen_cooldown").forGetter(bar -> bar.staminaRegenCooldown),
            Codec.FLOAT.fieldOf("extra_stamina").forGetter(bar -> bar.extraStamina)
    ).apply(instance, (afflictions, stamina, staminaRegenCooldown, extraStamina) -> new StaminaBar(afflictions, stamina, staminaRegenCooldown, extraStamina)));
    /**
     * Unlike the saved form, the network form carries maxExtraStamina through the private
     * constructor, so clients see the snapshot the server holds.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, StaminaBar> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.map(HashMap::new, ResourceKey.streamCodec(PeakRegistries.AFFLICTION_TYPE), Affliction.STREAM_CODEC), bar -> bar.afflictions,
            ByteBufCodecs.FLOAT, bar -> bar.stamina,
            ByteBufCodecs.INT, bar -> bar.staminaRegenCooldown,
            ByteBufCodecs.FLOAT, bar -> bar.extraStamina,
            ByteBufCodecs.FLOAT, bar -> bar.maxExtraStamina,
            (afflictions, stamina, staminaRegenCooldown, extraStamina, maxExtraStamina) -> new StaminaBar(afflictions, stamina, staminaRegenCooldown, extraStamina, maxExtraStamina)
    );

    /**
     * Entries whose value is 0 or less are dropped by setStatus and addStatus, and at the start of
     * each tick.
     */
    private final HashMap<ResourceKey<AfflictionType>, Affliction> afflictions;
    /**
     * Kept between 0 and one minus the total affliction by tick, setStamina and addStamina.
     */
    private float stamina;
    /**
     * useStamina sets this to 20 or 40 and tick counts it down by one per tick; this class only
     * exposes it through the getter.
     */
    private int staminaRegenCooldown;
    private float extraStamina;
    /**
     * Copied from extraStamina on every tick the player is not climbing, so while climbing it
     * keeps the bonus amount held when the climb began.
     */
    private float maxExtraStamina = 0;

    /**
     * Copies the given map into a HashMap owned by this bar, because compute, remove and clear are
     * later called on it.
     */
    public StaminaBar(Map<ResourceKey<AfflictionType>, Affliction> afflictions, float stamina, int staminaRegenCooldown, float extraStamina) {
        this.afflictions = new HashMap<>(afflictions);
        this.stamina = stamina;
        this.staminaRegenCooldown = staminaRegenCooldown;
        this.extraStamina = extraStamina;
    }

    private StaminaBar(Map<ResourceKey<AfflictionType>, Affliction> afflictions, float stamina, int staminaRegenCooldown, float extraStamina, float maxExtraStamina) {
        this(afflictions, stamina, staminaRegenCooldown, extraStamina);
        this.maxExtraStamina = maxExtraStamina;
    }

    @SubscribeEvent
    public static void playerTick(PlayerTickEvent.Post event) {
        // Only runs on the server side; the client copy is updated by the syncData calls.
        if (event.getEntity() instanceof ServerPlayer player) {
            // tick runs before the syncs, so clients receive the values this tick has just set.
            player.getData(PeakAttachmentTypes.STAMINA_BAR).tick(player);
            player.syncData(PeakAttachmentTypes.STAMINA_BAR);
            player.syncData(PeakAttachmentTypes.PASS_OUT_FADE);
            player.syncData(PeakAttachmentTypes.PASS_OUT_FADE_O);
            player.syncData(PeakAttachmentTypes.DEATH_TIMER);
            player.syncData(PeakAttachmentTypes.DEATH_TIMER_O);
            player.syncData(PeakAttachmentTypes.DEATH_TIMER_MAX);
            player.syncData(PeakAttachmentTypes.INTERACT_TIMER);
            player.syncData(PeakAttachmentTypes.INTERACT_TYPE);
            player.syncData(PeakAttachmentTypes.INTERACT_ITEM);
            player.syncData(PeakAttachmentTypes.INTERACT_TARGET);
            player.syncData(PeakAttachmentTypes.INFINITE_TIMER);
            player.syncData(PeakAttachmentTypes.ENERGY_TIMER);
            player.syncData(PeakAttachmentTypes.EXPLOSION_TIMER);
            player.syncData(PeakAttachmentTypes.ASSISTED);
            player.syncData(PeakAttachmentTypes.MOVE_OFF_PITON_COOLDOWN);
            player.syncData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN);
            player.syncData(PeakAttachmentTypes.GRABBED_PITON);
            player.syncData(PeakAttachmentTypes.GRABBING_PITON);
        }
    }

    public void tick(ServerPlayer player) {
        // The _O attachments store the values from before this tick changes them, which gives each
        // one a previous-tick value.
        player.setData(PeakAttachmentTypes.PASS_OUT_FADE_O, player.getData(PeakAttachmentTypes.PASS_OUT_FADE));
        player.setData(PeakAttachmentTypes.DEATH_TIMER_O, player.getData(PeakAttachmentTypes.DEATH_TIMER));

        // Vanilla hunger and health are overridden on every tick. Food is 15 when the player has
        // base stamina or an active lunge or assist, and 6 otherwise. Saturation is zeroed and
        // health is refilled.
        player.getFoodData().setFoodLevel(this.hasStamina(player, false) ? 15 : 6);
        player.getFoodData().setSaturation(0F);
        player.setHealth(player.getMaxHealth());

        // The entries are collected into a list first, because removing from the map while
        // streaming over it would throw. This check reads the raw value and not the rounded
        // getValue.
        for (var affliction : this.afflictions.entrySet().stream().filter(entry -> entry.getValue().value <= 0).toList()) {
            this.afflictions.remove(affliction.getKey());
        }

        // Walks the registry keys but only acts on afflictions present in the map. Recovery runs
        // only while the death timer is not 0, which covers alive (-1) and counting down (>0). The
        // per-affliction cooldown is used up first, then the value falls by the recovery rate each
        // tick.
        for (var affliction : player.registryAccess().lookupOrThrow(PeakRegistries.AFFLICTION_TYPE).registryKeySet()) {
            if (this.afflictions.containsKey(affliction)) {
                var type = player.registryAccess().getOrThrow(affliction).value();
                if (type.recovery().isPresent() && player.getData(PeakAttachmentTypes.DEATH_TIMER) != 0) {
                    var recovery = type.recovery().get();
                    if (this.afflictions.get(affliction).cooldown > 0) {
                        this.afflictions.get(affliction).cooldown--;
                    } else {
                        this.removeStatus(affliction, recovery.rate());
                    }
                }

                // Keeps values within the type's cap even after direct changes such as
                // removeStatus.
                if (this.afflictions.get(affliction).value > type.cap()) {
                    this.afflictions.get(affliction).value = type.cap();
                }
            }
        }

        if (!player.isCreative()) {
            if (player.getData(PeakAttachmentTypes.DEATH_TIMER) != 0) {
                // Hunger builds by 0.000025 per tick, so it takes 40000 ticks to add a full 1.0.
                this.addStatus(player, AfflictionTypes.HUNGER, 0.000025F);
            }
            // Weight is the sum of per-item weight times stack count. A WEIGHT component wins,
            // then the item-weights data map, then 0.025. For example, 16 unlisted items add 0.4.
            // Empty stacks have count 0 and add nothing.
            float weight = 0;
            for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
                if (stack.has(PeakDataComponents.WEIGHT)) {
                    weight += stack.getOrDefault(PeakDataComponents.WEIGHT, 0.025F) * stack.getCount();
                } else {
                    Float val = BuiltInRegistries.ITEM.getData(PeakDataMaps.ITEM_WEIGHTS, stack.getItemHolder().getKey());
                    if (val != null) {
                        weight += val * stack.getCount();
                    } else {
                        weight += 0.025F * stack.getCount();
                    }
                }
            }
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                // The main-hand stack is the selected hotbar stack already counted above, so it is
                // skipped here to avoid counting it twice.
                if (slot == EquipmentSlot.MAINHAND) continue;
                ItemStack stack = player.getItemBySlot(slot);
                if (stack.has(PeakDataComponents.WEIGHT)) {
                    weight += stack.getOrDefault(PeakDataComponents.WEIGHT, 0.025F) * stack.getCount();
                } else {
                    Float val = BuiltInRegistries.ITEM.getData(PeakDataMaps.ITEM_WEIGHTS, stack.getItemHolder().getKey());
                    if (val != null) {
                        weight += val * stack.getCount();
                    } else {
                        weight += 0.025F * stack.getCount();
                    }
                }
            }
            // setStatus replaces the weight value instead of adding to it, caps it and removes the
            // entry when the weight is 0.
            this.setStatus(player.registryAccess(), AfflictionTypes.WEIGHT, weight);
        } else {
            this.setStatus(player.registryAccess(), AfflictionTypes.WEIGHT, 0);
        }

        // The upper bound is at most 1 minus the total affliction. For example, a total of 0.3
        // limits stamina to 0.7.
        this.stamina = Mth.clamp(this.stamina, 0, Math.min(1, 1 - this.getTotalAffliction()));

        if (this.staminaRegenCooldown > 0) {
            this.staminaRegenCooldown--;
        }

        // While climbing, leftover amounts of 0.002 or less are snapped to exactly 0.
        if (this.stamina <= 0.002 && this.extraStamina <= 0 && player.getData(PeakAttachmentTypes.CLIMBING)) {
            this.stamina = 0;
        }
        if (this.extraStamina <= 0.002 && player.getData(PeakAttachmentTypes.CLIMBING)) {
            this.extraStamina = 0;
        }

        if (!player.getData(PeakAttachmentTypes.CLIMBING)) {
            this.maxExtraStamina = this.extraStamina;
        }

        this.updateHotCold();

        // PASS_OUT_TIMER is -1 when the player is not passing out. During its last 20 ticks the
        // fade grows by one per tick; at any other time the fade shrinks back toward 0.
        if (player.getData(PeakAttachmentTypes.PASS_OUT_TIMER) > 0) {
            player.setData(PeakAttachmentTypes.PASS_OUT_TIMER, player.getData(PeakAttachmentTypes.PASS_OUT_TIMER) - 1);
            if (player.getData(PeakAttachmentTypes.PASS_OUT_TIMER) <= 20) {
                player.setData(PeakAttachmentTypes.PASS_OUT_FADE, player.getData(PeakAttachmentTypes.PASS_OUT_FADE) + 1);
            }
        }

        if ((player.getData(PeakAttachmentTypes.PASS_OUT_TIMER) <= 0 || player.getData(PeakAttachmentTypes.PASS_OUT_TIMER) > 20) && player.getData(PeakAttachmentTypes.PASS_OUT_FADE) > 0) {
            player.setData(PeakAttachmentTypes.PASS_OUT_FADE, player.getData(PeakAttachmentTypes.PASS_OUT_FADE) - 1);
        }

        // DEATH_TIMER uses -1 for alive and counts positive values down to 0. A timer at 0 stays
        // there until revive.
        if (player.getData(PeakAttachmentTypes.DEATH_TIMER) > 0) {
            player.setData(PeakAttachmentTypes.DEATH_TIMER, player.getData(PeakAttachmentTypes.DEATH_TIMER) - 1);
        }

        // This is a state machine driven by the total affliction. At 1 or more, an alive player
        // gets a 100-tick pass-out countdown. When that countdown reaches 0, a scout is spawned
        // and the death timer starts. If the total falls below 1 while alive or during the
        // countdown, both timers reset to -1.
        if (!this.hasStamina()) {
            if (player.getData(PeakAttachmentTypes.DEATH_TIMER) == -1 && player.getData(PeakAttachmentTypes.PASS_OUT_TIMER) == -1) {
                player.setData(PeakAttachmentTypes.PASS_OUT_TIMER, 100);
            } else if (player.getData(PeakAttachmentTypes.DEATH_TIMER) == -1 && player.getData(PeakAttachmentTypes.PASS_OUT_TIMER) == 0) {
                // The scout copies the player's position, rotations and current game mode before
                // the player is switched to spectator below. This is the mode that revive later
                // restores.
                UnconsciousScout scout = PeakEntityTypes.UNCONSCIOUS_SCOUT.get().create(player.level(), null, player.blockPosition(), EntitySpawnReason.CONVERSION, false, false);
                if (scout != null) {
                    scout.teleportTo(player.level(), player.getX(), player.getY(), player.getZ(), Set.of(), player.getYRot(), player.getXRot(), true);
                    scout.setOwner(player);
                    scout.setGameMode(player.gameMode());
                    scout.setYRot(player.getYRot());
                    scout.setYBodyRot(player.yBodyRot);
                    scout.setYHeadRot(player.getYHeadRot());
                    scout.setXRot(player.getXRot());
                    player.level().tryAddFreshEntityWithPassengers(scout);
                }

                // Each non-empty main inventory stack is dropped and its slot emptied. Apart from
                // the offhand, equipment slots are not dropped.
                for (int i = 0; i < player.getInventory().getNonEquipmentItems().size(); i++) {
                    var itemstack = player.getInventory().getNonEquipmentItems().get(i);
                    if (!itemstack.isEmpty()) {
                        player.drop(itemstack, true, false);
                        player.getInventory().getNonEquipmentItems().set(i, ItemStack.EMPTY);
                    }
                }

                if (!player.getOffhandItem().isEmpty()) {
                    player.drop(player.getOffhandItem(), true, false);
                    player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
                }

                player.setGameMode(GameType.SPECTATOR);
                // The countdown is 1200 ticks when another player in the level is alive, or when
                // the afflictions outside the temporary kinds total under 1. Otherwise it is 200
                // ticks. For example, a lone player passed out by 1.0 of hunger gets 200 ticks.
                boolean otherPlayersAlive = player.level().players().stream().filter(other -> other != player).anyMatch(other -> other.getData(PeakAttachmentTypes.DEATH_TIMER) == -1);
                boolean onlyPlayer = player.level().players().stream().filter(other -> other != player).toList().isEmpty();
                player.setData(PeakAttachmentTypes.DEATH_TIMER, otherPlayersAlive && !onlyPlayer || this.hasMeaningfulTempStatuses() ? 30 * 40 : 10 * 20);
                player.setData(PeakAttachmentTypes.DEATH_TIMER_MAX, otherPlayersAlive && !onlyPlayer || this.hasMeaningfulTempStatuses() ? 30 * 40 : 10 * 20);
            }
        } else if (player.getData(PeakAttachmentTypes.DEATH_TIMER) == -1 || player.getData(PeakAttachmentTypes.DEATH_TIMER) > 0) {
            player.setData(PeakAttachmentTypes.PASS_OUT_TIMER, -1);
            player.setData(PeakAttachmentTypes.DEATH_TIMER, -1);
        }

        // Giving up takes max/60 off per tick on top of the normal decrement. With a 1200 maximum
        // that is 20 per tick, which empties the timer in about 60 ticks.
        if (player.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0 && player.getData(PeakAttachmentTypes.GIVING_UP)) {
            player.setData(PeakAttachmentTypes.DEATH_TIMER, Mth.clamp(player.getData(PeakAttachmentTypes.DEATH_TIMER) - player.getData(PeakAttachmentTypes.DEATH_TIMER_MAX) / (20 * 3), 0, 30 * 40));
        }
    }

    /**
     * Hot and cold cancel each other. For example, hot 0.3 and cold 0.1 leave hot at 0.2 and
     * remove cold. Equal values remove both.
     */
    private void updateHotCold() {
        if (this.afflictions.containsKey(AfflictionTypes.HOT) && this.afflictions.containsKey(AfflictionTypes.COLD)) {
            float hotValue = this.afflictions.get(AfflictionTypes.HOT).value;
            float coldValue = this.afflictions.get(AfflictionTypes.COLD).value;
            if (hotValue > coldValue) {
                this.afflictions.remove(AfflictionTypes.COLD);
                this.afflictions.get(AfflictionTypes.HOT).value = hotValue - coldValue;
            } else if (hotValue < coldValue) {
                this.afflictions.remove(AfflictionTypes.HOT);
                this.afflictions.get(AfflictionTypes.COLD).value = coldValue - hotValue;
            } else {
                this.afflictions.remove(AfflictionTypes.HOT);
                this.afflictions.remove(AfflictionTypes.COLD);
            }
        }
    }

    /**
     * Replaces the value instead of adding to it. It resets the cooldown to the type's recovery
     * cooldown (0 when the type has none), caps the value at the type's cap and removes the entry
     * when the value is 0 or less.
     */
    public void setStatus(HolderLookup.Provider provider, ResourceKey<AfflictionType> afflictionType, float value) {
        this.afflictions.compute(afflictionType, (key, old) -> value <= 0 ? null : new Affliction(provider.getOrThrow(key).value().recovery().orElse(new AfflictionType.Recovery(0, 0)).cooldown(), Math.min(value, provider.getOrThrow(key).value().cap())));
        this.updateHotCold();
    }

    /**
     * Positive additions are ignored while the main hand holds the ANCIENT_IDOL, but reductions
     * still apply. A sum of 0 or less removes the entry, and every change restarts the recovery
     * cooldown. updateHotCold runs even when the addition was skipped.
     */
    public void addStatus(LivingEntity entity, ResourceKey<AfflictionType> afflictionType, float value) {
        if (!entity.getMainHandItem().is(PeakItems.ANCIENT_IDOL) || value < 0) {
            this.afflictions.compute(afflictionType, (key, old) -> (old != null ? old.value : 0) + value <= 0 ? null : new Affliction(entity.registryAccess().getOrThrow(key).value().recovery().orElse(new AfflictionType.Recovery(0, 0)).cooldown(), Math.min(old != null ? old.value + value : value, entity.registryAccess().getOrThrow(key).value().cap())));
        }
        this.updateHotCold();
    }

    /**
     * Subtracts without capping or removing and keeps the current cooldown. A value that drops to
     * 0 or below stays in the map until the next tick prunes it.
     */
    public void removeStatus(ResourceKey<AfflictionType> afflictionType, float value) {
        this.afflictions.compute(afflictionType, (key, old) -> old == null ? null : new Affliction(old.cooldown, old.value - value));
        this.updateHotCold();
    }

    /**
     * With withCurse false, curse is re-added at its old value through addStatus. That means it is
     * not restored while the idol is in the main hand, and a value of 0 leaves no entry.
     */
    public void clearStatus(LivingEntity player, boolean withCurse) {
        float curseValue = this.afflictions.containsKey(AfflictionTypes.CURSE) ? this.afflictions.get(AfflictionTypes.CURSE).value : 0;
        this.afflictions.clear();
        if (!withCurse) {
            this.addStatus(player, AfflictionTypes.CURSE, curseValue);
        }
    }

    /**
     * Sums the rounded getValue of each entry into a mutable holder, because the stream lambdas
     * cannot change a local float. If any exception occurs, the total is reported as 0.
     */
    public float getTotalAffliction() {
        try {
            return this.afflictions.values().stream().collect(FloatValue::new, (value, affliction) -> value.value += affliction.getValue(), (value1, value2) -> value1.value += value2.value).value;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * True when drowsy, hot, poison and cold account for enough of the total that the rest is
     * under 1. Afflictions that are missing count as 0.
     */
    private boolean hasMeaningfulTempStatuses() {
        float tempStatuses = this.getStatus(AfflictionTypes.DROWSY) + this.getStatus(AfflictionTypes.HOT) + this.getStatus(AfflictionTypes.POISON) + this.getStatus(AfflictionTypes.COLD);
        return this.getTotalAffliction() - tempStatuses < 1;
    }

    /**
     * Checks only the affliction total and does not read the stamina fields. The entity overload
     * checks the stamina amounts.
     */
    public boolean hasStamina() {
        return this.getTotalAffliction() < 1;
    }

    public float getStamina() {
        return this.getStamina(false);
    }

    /**
     * Each part is clamped to 0..1 separately. For example, stamina 0.6 and extra 0.5 with
     * withExtra give 1.1.
     */
    public float getStamina(boolean withExtra) {
        return Mth.clamp(this.stamina, 0, 1) + (withExtra ? Mth.clamp(this.extraStamina, 0, 1) : 0);
    }

    public void setStamina(float stamina) {
        this.stamina = Mth.clamp(stamina, 0, 1 - this.getTotalAffliction());
    }

    public void setExtraStamina(float stamina) {
        this.extraStamina = Mth.clamp(stamina, 0, 1);
    }

    public void addStamina(float amount) {
        this.stamina = Mth.clamp(this.stamina + amount, 0, 1 - this.getTotalAffliction());
    }

    public void addExtraStamina(float amount) {
        this.extraStamina = Mth.clamp(this.extraStamina + amount, 0, 1);
    }

    public void removeExtraStamina(float amount) {
        this.extraStamina = Mth.clamp(this.extraStamina - amount, 0, 1);
    }

    public float getStatus(ResourceKey<AfflictionType> type) {
        return this.afflictions.getOrDefault(type, new Affliction(0, 0)).getValue();
    }

    public boolean hasStatus(ResourceKey<AfflictionType> type) {
        return this.afflictions.containsKey(type) && this.afflictions.get(type).getValue() > 0;
    }

    public int getStaminaRegenCooldown() {
        return staminaRegenCooldown;
    }

    /**
     * Lunge or assist movement longer than 0.05 counts as having stamina even when it is empty. A
     * running explosion timer overrides everything.
     */
    public boolean hasStamina(Entity player, boolean withExtra) {
        boolean hasExtra = (withExtra ? this.stamina + this.extraStamina > 0 : this.stamina > 0) || (player.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05 || player.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05);
        return hasExtra && player.getData(PeakAttachmentTypes.EXPLOSION_TIMER) <= 0;
    }

    /**
     * Base stamina is spent first, and extra stamina covers the rest only when useExtra is set.
     * For example, stamina 0.2, extra 0.5 and a cost of 0.3 leave stamina 0 and extra 0.4. Without
     * useExtra, stamina drops to 0 and the rest of the cost is unpaid. An active infinite timer
     * skips everything, including the cooldown.
     */
    public void useStamina(Entity player, float stamina, boolean useExtra) {
        if (player.getData(PeakAttachmentTypes.INFINITE_TIMER) <= 0) {
            if (this.stamina >= stamina) {
                this.stamina -= stamina;
            } else if (this.extraStamina >= stamina - this.stamina && useExtra) {
                stamina -= this.stamina;
                this.stamina = 0;
                this.extraStamina -= stamina;
            } else if (this.stamina < stamina && this.extraStamina < stamina - this.stamina && useExtra) {
                this.stamina = 0;
                this.extraStamina = 0;
            } else if (this.stamina < stamina) {
                this.stamina = 0;
            } else if (this.extraStamina < stamina && useExtra) {
                this.extraStamina = 0;
            }

            // Regeneration is delayed for 40 ticks when base stamina is drained and 20 ticks
            // otherwise.
            this.staminaRegenCooldown = this.stamina <= 0 ? 40 : 20;
        }
    }

    public boolean hasExtraStamina() {
        return this.extraStamina > 0;
    }

    public float getExtraStamina() {
        return this.extraStamina;
    }

    public float getMaxExtraStamina() {
        return this.maxExtraStamina;
    }

    /**
     * Only acts once the death timer has started (0 or more). It clears afflictions but keeps
     * curse, and restores the game mode from the player's previous mode. Any scout the player owns
     * overrides that mode and is then discarded.
     */
    public void revive(ServerPlayer player) {
        if (player.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0) {
            player.setData(PeakAttachmentTypes.PASS_OUT_TIMER, -1);
            player.setData(PeakAttachmentTypes.DEATH_TIMER, -1);
            this.clearStatus(player, false);

            GameType gameType = player.gameMode.getPreviousGameModeForPlayer() != null ? player.gameMode.getPreviousGameModeForPlayer() : player.gameMode();
            for (AbstractScoutEntity scout : Streams.stream(player.level().getAllEntities()).filter(entity -> entity instanceof AbstractScoutEntity scout && scout.getOwner() == player).map(entity -> (AbstractScoutEntity) entity).toList()) {
                gameType = scout.getGameMode();
                scout.discard();
            }
            player.setGameMode(gameType);

            player.setData(PeakAttachmentTypes.ASSISTED, true);
            // Each revive costs an extra 0.05 curse and adds 0.3 hunger. For example, a curse of
            // 0.1 becomes 0.15.
            this.addStatus(player, AfflictionTypes.CURSE, 0.05F);
            this.addStatus(player, AfflictionTypes.HUNGER, 0.3F);
        }
    }

    /**
     * Holds the ticks left before recovery starts and the raw affliction amount. When saved, the
     * cooldown is optional and defaults to 0.
     */
    public static class Affliction {
        public static final Codec<Affliction> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.optionalFieldOf("cooldown", 0).forGetter(Affliction::cooldown),
                Codec.FLOAT.fieldOf("value").forGetter(Affliction::value)
        ).apply(instance, Affliction::new));
        public static final StreamCodec<RegistryFriendlyByteBuf, Affliction> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, Affliction::cooldown, ByteBufCodecs.FLOAT, Affliction::value, Affliction::new);

        private int cooldown;
        private float value;

        public Affliction(int cooldown, float value) {
            this.cooldown = cooldown;
            this.value = value;
        }

        /**
         * Rounds down to steps of 1/40. For example, 0.099 becomes floor(3.96) = 3, which gives
         * 0.075.
         */
        public float getValue() {
            return Mth.floor(this.value * 40) / 40f;
        }

        private int cooldown() {
            return cooldown;
        }

        private float value() {
            return value;
        }
    }

    /**
     * A mutable accumulator used by getTotalAffliction's stream collect.
     */
    static class FloatValue {
        public float value;
    }
}
