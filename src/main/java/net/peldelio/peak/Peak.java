/*
 * Mod entry point that registers the mod's content on the mod bus and hooks five listeners on the
 * game bus, replacing vanilla health, effects and item pickup with a stamina-and-affliction model
 * kept on each player. Every player tick drives wall climbing (gravity off while facing a sturdy
 * block face with stamina), piton hanging, stamina regeneration and drain, and a set of per-player
 * countdown timers. Mob effects and incoming damage are turned into afflictions on the stamina bar
 * instead of acting normally. Interacting with another player boosts them while they climb, feeds
 * them over a timed hold, or, when hungry and empty-handed, turns them into a fallen body and a
 * spectator. All of this state lives in per-player data attachments, so tick and interact depend
 * on each other's writes to the INTERACT_* values and timers.
 */
package net.peldelio.peak;

import java.util.Optional;
import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TriState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.ConsumableListener;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.peldelio.peak.attachments.InteractTarget;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.core.component.PeakDataComponents;
import net.peldelio.peak.core.particles.PeakParticleTypes;
import net.peldelio.peak.core.registries.PeakDataMaps;
import net.peldelio.peak.network.AssistMessage;
import net.peldelio.peak.network.syncher.PeakEntityDataSerializers;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.entity.PeakEntityTypes;
import net.peldelio.peak.world.entity.UnconsciousScout;
import net.peldelio.peak.world.item.PeakCreativeModeTabs;
import net.peldelio.peak.world.item.PeakItems;
import net.peldelio.peak.world.item.component.PeakConsumable;
import net.peldelio.peak.world.item.component.Poisonous;
import net.peldelio.peak.world.level.block.PeakBlocks;
import net.peldelio.peak.world.level.block.entity.PeakBlockEntityTypes;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The loader builds this class with the mod's own event bus and container; everything is wired up
 * in the constructor.
 */
@Mod(Peak.MOD_ID)
public class Peak {
    /**
     * Namespace used by id() for every resource location this class builds.
     */
    public static final String MOD_ID = "peak";
    /**
     * Only read by the startup log line below.
     */
    public static final String MOD_VERSION = "1.0.2";
    public static final Logger LOGGER = LogManager.getLogger();
    /**
     * Resolves to the mod namespace plus "energy" through id(); the same id is used to remove the
     * modifier again in tick.
     */
    private static final ResourceLocation ENERGY_MODIFIER_ID = id("energy");
    /**
     * ADD_MULTIPLIED_BASE with 0.5 adds half the base movement speed, e.g. a base of 0.1 becomes
     * 0.15. It is added when a Speed effect is intercepted and removed once ENERGY_TIMER has gone
     * below zero.
     */
    public static final AttributeModifier SPEED_MODIFIER_ENERGY = new AttributeModifier(ENERGY_MODIFIER_ID, 0.5D, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);

    /**
     * Content registries go on the mod bus passed in, while gameplay listeners go on
     * NeoForge.EVENT_BUS, the game bus. Each addListener infers its event type from the parameter
     * type of the referenced method.
     */
    public Peak(IEventBus bus, ModContainer modContainer) {
        Peak.LOGGER.info("Initializing PEAK Craft v{}", MOD_VERSION);
        PeakAttachmentTypes.register(bus);
        PeakParticleTypes.register(bus);
        PeakDataComponents.register(bus);
        PeakEntityDataSerializers.register(bus);
        PeakEntityTypes.register(bus);
        PeakBlocks.register(bus);
        PeakItems.register(bus);
        PeakBlockEntityTypes.register(bus);
        PeakCreativeModeTabs.register(bus);
        NeoForge.EVENT_BUS.addListener(this::tick);
        NeoForge.EVENT_BUS.addListener(this::effectToAffliction);
        NeoForge.EVENT_BUS.addListener(this::pickup);
        NeoForge.EVENT_BUS.addListener(this::damage);
        NeoForge.EVENT_BUS.addListener(this::interact);
        // Registers Config.SPEC as a COMMON config, so it is loaded on both client and server.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs after every player tick. The ServerPlayer block owns all gameplay state changes; the
     * code after it runs for client and server players alike and only clears climbing momentum,
     * turns the body and drives the animation states. The wall test used throughout is: CLIMBING
     * is set and the block in the nearest horizontal view direction, at foot level or one block
     * up, has a sturdy face pointing back at the player.
     */
    private void tick(PlayerTickEvent.Post event) {
        // Fetched once and shared by every branch below, so stamina changes made earlier in this
        // tick are seen by later checks.
        var bar = event.getEntity().getData(PeakAttachmentTypes.STAMINA_BAR);
        if (event.getEntity() instanceof ServerPlayer player) {
            // While boosted by another player, fall distance is cleared each tick so the boost
            // does not build up fall damage.
            if (player.getData(PeakAttachmentTypes.ASSISTED)) {
                player.resetFallDistance();
            }
            // The boosted state ends as soon as the player lands or hangs from a piton.
            if (player.onGround() || player.getData(PeakAttachmentTypes.GRABBING_PITON)) {
                player.setData(PeakAttachmentTypes.ASSISTED, false);
            }
            // Recomputed every tick, so gravity comes back on the first tick the player stops
            // climbing, turns away from a sturdy face, or runs out of climbing stamina. Unlike the
            // next condition, lunge or assist momentum alone does not keep gravity off.
            player.setNoGravity(player.getData(PeakAttachmentTypes.CLIMBING) && (player.level().getBlockState(player.blockPosition().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite()) || player.level().getBlockState(player.blockPosition().above().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().above().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite())) && bar.hasStamina(player, true));
            // Climbing state counts as active when the wall test passes and either climbing
            // stamina remains or a lunge or assist vector is still longer than 0.05, so a boosted
            // player keeps climbing state with an empty bar.
            if (player.getData(PeakAttachmentTypes.CLIMBING) && (player.level().getBlockState(player.blockPosition().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite()) || player.level().getBlockState(player.blockPosition().above().relative(getNearestViewDirection(player))).isFaceSturdy(player.level(), player.blockPosition().above().relative(getNearestViewDirection(player)), getNearestViewDirection(player).getOpposite())) && (bar.hasStamina(player, true) || player.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05D || player.getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05D)) {
                // Scales drain by remaining stamina, e.g. stamina 0.1 gives 0.5, anything at or
                // above 0.2 gives 1, and 0 gives the floor of 0.002. At full scale a moving
                // climber loses 0.01 per tick; near empty the drain slows sharply.
                float staminaSpeedModifier = Mth.clamp(bar.getStamina(true) * 5, 0.002F, 1);
                Vec2 movement = player.getData(PeakAttachmentTypes.INPUT);
                // Only input above 0.05 drains stamina, and only once the piton cooldown has run
                // out; moving then also lets go of any piton, with BlockPos.ZERO marking no
                // grabbed piton.
                if (movement.length() > 0.05F && player.getData(PeakAttachmentTypes.MOVE_OFF_PITON_COOLDOWN) <= 0) {
                    bar.useStamina(player, 0.01F*staminaSpeedModifier, true);
                    player.setData(PeakAttachmentTypes.GRABBING_PITON, false);
                    player.setData(PeakAttachmentTypes.GRABBED_PITON, BlockPos.ZERO);
                    player.setData(PeakAttachmentTypes.ASSISTED, false);
                }
                // Touching magma at either checked height adds 0.002 HOT per tick, i.e. 0.04 per
                // second at 20 ticks per second.
                if (player.level().getBlockState(player.blockPosition().relative(getNearestViewDirection(player))).is(Blocks.MAGMA_BLOCK) || player.level().getBlockState(player.blockPosition().above().relative(getNearestViewDirection(player))).is(Blocks.MAGMA_BLOCK)) {
                    bar.addStatus(player, AfflictionTypes.HOT, 0.002F);
                }
                // Any block in the ice tag at either checked height adds 0.002 COLD per tick.
                if (player.level().getBlockState(player.blockPosition().relative(getNearestViewDirection(player))).is(BlockTags.ICE) || player.level().getBlockState(player.blockPosition().above().relative(getNearestViewDirection(player))).is(BlockTags.ICE)) {
                    bar.addStatus(player, AfflictionTypes.COLD, 0.002F);
                }
                // Climbing caps infinite stamina and energy at 160 ticks, so e.g. a fresh energy
                // timer of 220 drops to 160 on the first climbing tick.
                if (player.getData(PeakAttachmentTypes.INFINITE_TIMER) > 160) {
                    player.setData(PeakAttachmentTypes.INFINITE_TIMER, 160);
                }
                if (player.getData(PeakAttachmentTypes.ENERGY_TIMER) > 160) {
                    player.setData(PeakAttachmentTypes.ENERGY_TIMER, 160);
                }
                player.resetFallDistance();
            } else {
                // Not in climbing state: lunge and assist momentum, the boosted flag and the piton
                // placement cooldown are all cleared.
                player.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, Vec3.ZERO);
                player.setData(PeakAttachmentTypes.MOVEMENT_ASSIST, Vec3.ZERO);
                player.setData(PeakAttachmentTypes.ASSISTED, false);
                player.setData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN, 0);
                // Either vanilla sprinting or the attachment's SPRINTING flag counts as sprinting,
                // which drains 0.0025 per tick (0.05 per second). Otherwise stamina regenerates
                // 0.01 per tick, but only once the regen cooldown is over and the player is on the
                // ground or hanging from a piton.
                if (!player.isSprinting() && !player.getData(PeakAttachmentTypes.SPRINTING)) {
                    if (bar.getStaminaRegenCooldown() <= 0 && (player.onGround() || player.getData(PeakAttachmentTypes.GRABBING_PITON))) {
                        bar.addStamina(0.01F);
                    }
                } else {
                    bar.useStamina(player, 0.0025F, false);
                }
            }
            // Hanging pins the player each tick to the bottom centre of the block under the
            // grabbed piton, with zero velocity and no fall distance, so the player cannot drift
            // or fall while holding on.
            if (player.getData(PeakAttachmentTypes.GRABBING_PITON)) {
                Vec3 pos = player.getData(PeakAttachmentTypes.GRABBED_PITON).below().getBottomCenter();
                player.teleportTo(pos.x(), pos.y(), pos.z());
                player.setDeltaMovement(0, 0, 0);
                player.resetFallDistance();
            }
            // A timed interaction only keeps counting while INTERACTING is set and the main-hand
            // stack is the very same object stored at the start (reference equality, not an item
            // match). The timer stops at 0 and waits for interact to complete it; anything else
            // resets all four values to the idle markers -1, -1, EMPTY and an empty target.
            if (player.getData(PeakAttachmentTypes.INTERACTING) && player.getMainHandItem() == player.getData(PeakAttachmentTypes.INTERACT_ITEM)) {
                if (player.getData(PeakAttachmentTypes.INTERACT_TIMER) > 0) {
                    player.setData(PeakAttachmentTypes.INTERACT_TIMER, player.getData(PeakAttachmentTypes.INTERACT_TIMER) - 1);
                }
            } else {
                player.setData(PeakAttachmentTypes.INTERACT_TIMER, -1);
                player.setData(PeakAttachmentTypes.INTERACT_TYPE, -1);
                player.setData(PeakAttachmentTypes.INTERACT_ITEM, ItemStack.EMPTY);
                player.setData(PeakAttachmentTypes.INTERACT_TARGET, new InteractTarget(Optional.empty()));
            }
            // Infinite stamina refills the bar each tick to 1 minus total affliction, the most it
            // can hold. When the timer reaches exactly 0 it starts 200 ticks of sleepiness and
            // parks at -1, so the aftermath triggers only once.
            if (player.getData(PeakAttachmentTypes.INFINITE_TIMER) > 0) {
                bar.setStamina(1F - bar.getTotalAffliction());
                player.setData(PeakAttachmentTypes.INFINITE_TIMER, player.getData(PeakAttachmentTypes.INFINITE_TIMER) - 1);
            } else if (player.getData(PeakAttachmentTypes.INFINITE_TIMER) == 0) {
                player.setData(PeakAttachmentTypes.SLEEPY_TIMER, 200);
                player.setData(PeakAttachmentTypes.INFINITE_TIMER, -1);
            }
            // When the energy timer reaches 0, drowsiness returns as 0.25 plus whatever was stored
            // when Speed cleared it, e.g. a stored 0.3 comes back as 0.55. The timer then parks at
            // -1, and from the next tick the negative branch removes the speed modifier every
            // tick, which does nothing when it is already gone.
            if (player.getData(PeakAttachmentTypes.ENERGY_TIMER) > 0) {
                player.setData(PeakAttachmentTypes.ENERGY_TIMER, player.getData(PeakAttachmentTypes.ENERGY_TIMER) - 1);
            } else if (player.getData(PeakAttachmentTypes.ENERGY_TIMER) == 0) {
                bar.addStatus(player, AfflictionTypes.DROWSY, 0.25F + player.getData(PeakAttachmentTypes.STORED_DROWSY));
                player.setData(PeakAttachmentTypes.STORED_DROWSY, 0F);
                player.setData(PeakAttachmentTypes.ENERGY_TIMER, -1);
            } else {
                player.getAttribute(Attributes.MOVEMENT_SPEED).removeModifier(SPEED_MODIFIER_ENERGY.id());
            }
            // Only counted down here; this method never reads it otherwise.
            if (player.getData(PeakAttachmentTypes.EXPLOSION_TIMER) > 0) {
                player.setData(PeakAttachmentTypes.EXPLOSION_TIMER, player.getData(PeakAttachmentTypes.EXPLOSION_TIMER) - 1);
            }
            // 0.001625 DROWSY per tick over the 200 ticks set when infinite stamina ends adds
            // 0.325 in total.
            if (player.getData(PeakAttachmentTypes.SLEEPY_TIMER) > 0) {
                bar.addStatus(player, AfflictionTypes.DROWSY, 0.001625F);
                player.setData(PeakAttachmentTypes.SLEEPY_TIMER, player.getData(PeakAttachmentTypes.SLEEPY_TIMER) - 1);
            }
            // The cooldown is counted down before the poison check, so a cooldown of 1 lets poison
            // start ticking in this same tick.
            if (player.getData(PeakAttachmentTypes.POISON_COOLDOWN) > 0) {
                player.setData(PeakAttachmentTypes.POISON_COOLDOWN, player.getData(PeakAttachmentTypes.POISON_COOLDOWN) - 1);
            }
            // Poison builds only after its cooldown, at 0.00125 per tick, e.g. a timer of 100
            // ticks adds 0.125 POISON in total.
            if (player.getData(PeakAttachmentTypes.POISON_TIMER) > 0 && player.getData(PeakAttachmentTypes.POISON_COOLDOWN) <= 0) {
                bar.addStatus(player, AfflictionTypes.POISON, 0.00125F);
                player.setData(PeakAttachmentTypes.POISON_TIMER, player.getData(PeakAttachmentTypes.POISON_TIMER) - 1);
            }
            if (player.getData(PeakAttachmentTypes.MOVE_OFF_PITON_COOLDOWN) > 0) {
                player.setData(PeakAttachmentTypes.MOVE_OFF_PITON_COOLDOWN, player.getData(PeakAttachmentTypes.MOVE_OFF_PITON_COOLDOWN) - 1);
            }
            if (player.getData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN) > 0) {
                player.setData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN, player.getData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN) - 1);
            }
            // Sneaking lets go of a held piton and clears the grabbed position.
            if (player.getData(PeakAttachmentTypes.SNEAKING) && player.getData(PeakAttachmentTypes.GRABBING_PITON)) {
                player.setData(PeakAttachmentTypes.GRABBING_PITON, false);
                player.setData(PeakAttachmentTypes.GRABBED_PITON, BlockPos.ZERO);
            }
            // Sampling one millionth of a block below the feet reads the block being stood on, not
            // the one the feet are in. Standing on blue ice adds 0.0025 COLD per tick outside
            // creative mode.
            if (!player.isCreative() && player.level().getBlockState(BlockPos.containing(player.position().subtract(0, 0.000001, 0))).is(Blocks.BLUE_ICE) && player.onGround()) {
                bar.addStatus(player, AfflictionTypes.COLD, 0.0025F);
            }
        }
        // Runs on both sides so client-side copies of the momentum and cooldown attachments are
        // also cleared when not climbing.
        if (!event.getEntity().getData(PeakAttachmentTypes.CLIMBING)) {
            event.getEntity().setData(PeakAttachmentTypes.MOVEMENT_LUNGE, Vec3.ZERO);
            event.getEntity().setData(PeakAttachmentTypes.MOVEMENT_ASSIST, Vec3.ZERO);
            event.getEntity().setData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN, 0);
        }
        // While in climbing state the body is snapped to the wall's horizontal direction, so it
        // faces the wall whatever the head is doing.
        if (event.getEntity().getData(PeakAttachmentTypes.CLIMBING) && (event.getEntity().level().getBlockState(event.getEntity().blockPosition().relative(getNearestViewDirection(event.getEntity()))).isFaceSturdy(event.getEntity().level(), event.getEntity().blockPosition().relative(getNearestViewDirection(event.getEntity())), getNearestViewDirection(event.getEntity()).getOpposite()) || event.getEntity().level().getBlockState(event.getEntity().blockPosition().above().relative(getNearestViewDirection(event.getEntity()))).isFaceSturdy(event.getEntity().level(), event.getEntity().blockPosition().above().relative(getNearestViewDirection(event.getEntity())), getNearestViewDirection(event.getEntity()).getOpposite())) && (bar.hasStamina(event.getEntity(), true) || event.getEntity().getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05D || event.getEntity().getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05D)) {
            event.getEntity().setYBodyRot(getNearestViewDirection(event.getEntity()).toYRot());
        }
        // Moving climb animation: input above 0.05, not hanging from a piton, and the same
        // climbing-state test as above. It is driven by tickCount as the animation clock.
        event.getEntity().getData(PeakAttachmentTypes.CLIMBING_STATE).animateWhen(event.getEntity().getData(PeakAttachmentTypes.INPUT).length() > 0.05F && !event.getEntity().getData(PeakAttachmentTypes.GRABBING_PITON) && event.getEntity().getData(PeakAttachmentTypes.CLIMBING) && (event.getEntity().level().getBlockState(event.getEntity().blockPosition().relative(getNearestViewDirection(event.getEntity()))).isFaceSturdy(event.getEntity().level(), event.getEntity().blockPosition().relative(getNearestViewDirection(event.getEntity())), getNearestViewDirection(event.getEntity()).getOpposite()) || event.getEntity().level().getBlockState(event.getEntity().blockPosition().above().relative(getNearestViewDirection(event.getEntity()))).isFaceSturdy(event.getEntity().level(), event.getEntity().blockPosition().above().relative(getNearestViewDirection(event.getEntity())), getNearestViewDirection(event.getEntity()).getOpposite())) && (event.getEntity().getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(event.getEntity(), true) || event.getEntity().getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05D || event.getEntity().getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05D), event.getEntity().tickCount);
        // Idle climb animation uses the same test with input at or below 0.05, so at most one of
        // the two climb states runs; both stop while hanging from a piton.
        event.getEntity().getData(PeakAttachmentTypes.CLIMBING_IDLE_STATE).animateWhen(event.getEntity().getData(PeakAttachmentTypes.INPUT).length() <= 0.05F && !event.getEntity().getData(PeakAttachmentTypes.GRABBING_PITON) && event.getEntity().getData(PeakAttachmentTypes.CLIMBING) && (event.getEntity().level().getBlockState(event.getEntity().blockPosition().relative(getNearestViewDirection(event.getEntity()))).isFaceSturdy(event.getEntity().level(), event.getEntity().blockPosition().relative(getNearestViewDirection(event.getEntity())), getNearestViewDirection(event.getEntity()).getOpposite()) || event.getEntity().level().getBlockState(event.getEntity().blockPosition().above().relative(getNearestViewDirection(event.getEntity()))).isFaceSturdy(event.getEntity().level(), event.getEntity().blockPosition().above().relative(getNearestViewDirection(event.getEntity())), getNearestViewDirection(event.getEntity()).getOpposite())) && (event.getEntity().getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(event.getEntity(), true) || event.getEntity().getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() > 0.05D || event.getEntity().getData(PeakAttachmentTypes.MOVEMENT_ASSIST).length() > 0.05D), event.getEntity().tickCount);
        // Hanging animation follows GRABBING_PITON alone, independent of the wall test.
        event.getEntity().getData(PeakAttachmentTypes.HOLDING_PITON_STATE).animateWhen(event.getEntity().getData(PeakAttachmentTypes.GRABBING_PITON), event.getEntity().tickCount);
    }

    /**
     * Every mob effect on any player is refused with DO_NOT_APPLY, on client and server alike. On
     * the server, the listed effects are first turned into stamina-bar changes scaled by amplifier
     * plus one, e.g. Poison II (amplifier 1) adds 0.2 POISON. Effects not listed are simply
     * dropped.
     */
    private void effectToAffliction(MobEffectEvent.Applicable event) {
        if (event.getEntity() instanceof Player playerEntity) {
            if (playerEntity instanceof ServerPlayer player) {
                var bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
                if (event.getEffectInstance().getEffect() == MobEffects.POISON) {
                    bar.addStatus(player, AfflictionTypes.POISON, 0.1F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.WITHER) {
                    // Wither adds only 0.00125 per level, once, when the effect is applied.
                    bar.addStatus(player, AfflictionTypes.POISON, 0.00125F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.INSTANT_DAMAGE) {
                    bar.addStatus(player, AfflictionTypes.INJURY, 0.15F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.INSTANT_HEALTH) {
                    bar.removeStatus(AfflictionTypes.INJURY, 0.1F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.HEALTH_BOOST) {
                    bar.removeStatus(AfflictionTypes.INJURY, 0.15F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.REGENERATION) {
                    bar.removeStatus(AfflictionTypes.INJURY, 0.4F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.SATURATION) {
                    bar.removeStatus(AfflictionTypes.HUNGER, 0.15F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.ABSORPTION) {
                    bar.addExtraStamina(0.1F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.STRENGTH) {
                    bar.addExtraStamina(0.3F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.HUNGER) {
                    bar.addStatus(player, AfflictionTypes.HUNGER, 0.1F*(event.getEffectInstance().getAmplifier() + 1));
                } else if (event.getEffectInstance().getEffect() == MobEffects.FIRE_RESISTANCE) {
                    // Fire resistance removes up to 2 HOT whatever its amplifier.
                    bar.removeStatus(AfflictionTypes.HOT, 2F);
                } else if (event.getEffectInstance().getEffect() == MobEffects.SPEED) {
                    // Speed saves the current drowsiness, clears it, and starts a 220-tick energy
                    // timer with the speed modifier; tick gives the saved drowsiness back, plus
                    // 0.25, when the timer runs out. The modifier is transient, so it is not saved
                    // with the player.
                    player.setData(PeakAttachmentTypes.STORED_DROWSY, bar.getStatus(AfflictionTypes.DROWSY));
                    bar.removeStatus(AfflictionTypes.DROWSY, 2F);
                    player.setData(PeakAttachmentTypes.ENERGY_TIMER, 220);
                    player.getAttribute(Attributes.MOVEMENT_SPEED).addOrUpdateTransientModifier(SPEED_MODIFIER_ENERGY);
                }
            }
            // Placed outside the ServerPlayer check, so client players refuse the effect too.
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }

    /**
     * Item pickup is blocked unless the player's SNEAKING attachment is set; when it is set, the
     * event is left at its default.
     */
    private void pickup(ItemEntityPickupEvent.Pre event) {
        if (!event.getPlayer().getData(PeakAttachmentTypes.SNEAKING)) {
            event.setCanPickup(TriState.FALSE);
        }
    }

    /**
     * Damage to an UnconsciousScout is charged to its owner, and damage to a ServerPlayer to
     * itself. If the resolved entity is not a ServerPlayer, including a null owner, damage passes
     * through unchanged. Otherwise damage is reduced much as armor and enchantments would reduce
     * it, converted into an affliction, and the real hit is cut to 0.01.
     */
    private void damage(LivingDamageEvent.Pre event) {
        Entity entity = event.getEntity() instanceof UnconsciousScout scout ? scout.getOwner() : event.getEntity();
        if (entity instanceof ServerPlayer player) {
            float damage = event.getOriginalDamage();
            // A worn helmet takes a quarter off damage types that hit helmets. Its wear uses the
            // original damage, before any reduction.
            if (event.getSource().is(DamageTypeTags.DAMAGES_HELMET) && !player.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
                this.doHurtEquipment(player, event.getSource(), event.getOriginalDamage(), EquipmentSlot.HEAD);
                damage *= 0.75F;
            }
            // Armor is applied before enchantment protection, the same order vanilla uses.
            damage = this.getDamageAfterArmorAbsorb(player, event.getSource(), damage);
            damage = this.getDamageAfterMagicAbsorb(player, event.getSource(), damage);
            var bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
            // The default rate is 0.05 affliction per point of reduced damage, e.g. 10 points of
            // ordinary damage with no armor gives 0.5 INJURY. The branches below change the type
            // or the rate by source.
            if (event.getSource().is(DamageTypes.DRAGON_BREATH) || event.getSource().is(DamageTypes.SPIT)) {
                bar.addStatus(player, AfflictionTypes.POISON, 0.05F * damage);
            } else if (event.getSource().is(DamageTypes.STING)) {
                bar.addStatus(player, AfflictionTypes.POISON, 0.1F * damage);
            } else if (event.getSource().is(DamageTypes.FREEZE)) {
                bar.addStatus(player, AfflictionTypes.COLD, 0.05F * damage);
            } else if (event.getSource().is(DamageTypes.LIGHTNING_BOLT)) {
                // Lightning ignores the damage amount and always adds a full 1 INJURY and 1 HOT.
                bar.addStatus(player, AfflictionTypes.INJURY, 1);
                bar.addStatus(player, AfflictionTypes.HOT, 1);
            } else if (event.getSource().is(DamageTypes.LAVA)) {
                // Lava splits into two afflictions, e.g. 4 points gives 0.125 INJURY and 0.25 HOT.
                bar.addStatus(player, AfflictionTypes.INJURY, 0.03125F * damage);
                bar.addStatus(player, AfflictionTypes.HOT, 0.0625F * damage);
            } else if (event.getSource().is(DamageTypes.CAMPFIRE) || event.getSource().is(DamageTypes.IN_FIRE) || event.getSource().is(DamageTypes.ON_FIRE) || event.getSource().is(DamageTypes.FIREBALL) || event.getSource().is(DamageTypes.UNATTRIBUTED_FIREBALL)) {
                bar.addStatus(player, AfflictionTypes.HOT, 0.05F * damage);
            } else if (event.getSource().is(DamageTypes.HOT_FLOOR)) {
                bar.addStatus(player, AfflictionTypes.HOT, 0.025F * damage);
            } else if (event.getSource().is(DamageTypes.CACTUS) || event.getSource().is(DamageTypes.SWEET_BERRY_BUSH) || event.getSource().is(DamageTypes.THORNS)) {
                bar.addStatus(player, AfflictionTypes.THORNS, 0.05F * damage);
            } else if (event.getSource().is(DamageTypes.OUTSIDE_BORDER) || event.getSource().is(DamageTypes.GENERIC_KILL)) {
                bar.addStatus(player, AfflictionTypes.CURSE, 0.05F * damage);
            } else {
                // Any source not matched above, such as falls or mob attacks, counts as INJURY.
                bar.addStatus(player, AfflictionTypes.INJURY, 0.05F * damage);
            }
            // Health loss is cut to 0.01 for the hit entity, which may be the scout body rather
            // than the owner, so harm is carried by the stamina bar.
            event.setNewDamage(0.01F);
        }
    }

    /**
     * Handles one player using another, server-side only since both must be ServerPlayers. A
     * target in climbing state gets a boost. Otherwise a timed interaction runs that uses
     * INTERACT_TIMER as its state: -1 idle, above 0 counting down in tick, 0 ready to complete
     * here. Each repeated interact event moves it forward.
     */
    private void interact(PlayerInteractEvent.EntityInteract event) {
        if (event.getTarget() instanceof ServerPlayer other) {
            if (event.getEntity() instanceof ServerPlayer player) {
                // Same wall test as in tick, but the target's stamina is not checked, so an
                // exhausted climber can still be boosted.
                if (other.getData(PeakAttachmentTypes.CLIMBING) && (other.level().getBlockState(other.blockPosition().relative(getNearestViewDirection(other))).isFaceSturdy(other.level(), other.blockPosition().relative(getNearestViewDirection(other)), getNearestViewDirection(other).getOpposite()) || other.level().getBlockState(other.blockPosition().above().relative(getNearestViewDirection(other))).isFaceSturdy(other.level(), other.blockPosition().above().relative(getNearestViewDirection(other)), getNearestViewDirection(other).getOpposite()))) {
                    // The boost is the helper's look direction scaled to length 0.7, e.g. looking
                    // straight up (pitch -90) gives (0, 0.7, 0). Tick keeps climbing state alive
                    // while this vector is longer than 0.05.
                    other.setData(PeakAttachmentTypes.MOVEMENT_ASSIST, Vec3.directionFromRotation(player.getXRot(), player.getYHeadRot()).multiply(0.7, 0.7, 0.7));
                    // Sends the boosted player's client the helper's pitch, head yaw and 0.5,
                    // separate from the vector stored on the server just above.
                    PacketDistributor.sendToPlayer(other, new AssistMessage(player.getXRot(), player.getYHeadRot(), 0.5D));
                    other.setData(PeakAttachmentTypes.ASSISTED, true);
                    event.setCancellationResult(InteractionResult.SUCCESS_SERVER);
                    event.setCanceled(true);
                } else {
                    // Switching to a different target mid-interaction discards the old one,
                    // comparing UUIDs as strings, so progress never carries from one player to
                    // another.
                    if (player.getData(PeakAttachmentTypes.INTERACT_TIMER) != -1 && player.getData(PeakAttachmentTypes.INTERACT_TARGET).uuid().isPresent() && !player.getData(PeakAttachmentTypes.INTERACT_TARGET).uuid().get().toString().equals(other.getStringUUID())) {
                        player.setData(PeakAttachmentTypes.INTERACT_TIMER, -1);
                        player.setData(PeakAttachmentTypes.INTERACT_TYPE, -1);
                        player.setData(PeakAttachmentTypes.INTERACT_ITEM, ItemStack.EMPTY);
                        player.setData(PeakAttachmentTypes.INTERACT_TARGET, new InteractTarget(Optional.empty()));
                    }
                    // Starting from idle. A mod consumable can come from the stack's own component
                    // or, failing that, from the item's data-map entry.
                    if (player.getData(PeakAttachmentTypes.INTERACT_TIMER) == -1) {
                        ItemStack stack = event.getItemStack();
                        PeakConsumable peakConsumable = stack.get(PeakDataComponents.CONSUMABLE);
                        if (peakConsumable == null) {
                            peakConsumable = BuiltInRegistries.ITEM.getData(PeakDataMaps.CONSUMABLES, stack.getItemHolder().getKey());
                        }
                        if (peakConsumable != null) {
                            // Feeding takes as long as the item's vanilla consume time, or the
                            // default built by an empty Consumable builder if the item has none.
                            // Stopping item use keeps the feeder from eating the item themselves.
                            player.setData(PeakAttachmentTypes.INTERACT_TIMER, stack.getOrDefault(DataComponents.CONSUMABLE, Consumable.builder().build()).consumeTicks());
                            player.setData(PeakAttachmentTypes.INTERACT_TYPE, 0);
                            player.setData(PeakAttachmentTypes.INTERACT_ITEM, stack);
                            player.setData(PeakAttachmentTypes.INTERACT_TARGET, new InteractTarget(Optional.of(other.getUUID())));
                            player.stopUsingItem();
                            event.setCancellationResult(InteractionResult.CONSUME);
                            event.setCanceled(true);
                        } else if (stack.isEmpty() && player.getData(PeakAttachmentTypes.STAMINA_BAR).getStatus(AfflictionTypes.HUNGER) >= 0.7F) {
                            player.setData(PeakAttachmentTypes.INTERACT_TIMER, 32);
                            player.setData(PeakAttachmentTypes.INTERACT_TYPE, 1);
                            player.setData(PeakAttachmentTypes.INTERACT_ITEM, stack);
                            player.setData(PeakAttachmentTypes.INTERACT_TARGET, new InteractTarget(Optional.of(other.getUUID())));
                        }
                    } else if (player.getData(PeakAttachmentTypes.INTERACT_TIMER) == 0) {
                        if (player.getData(PeakAttachmentTypes.INTERACT_TYPE) == 0) {
                            ItemStack stack = event.getItemStack();
                            Consumable consumable = stack.get(DataComponents.CONSUMABLE);
                            if (consumable != null) {
                                this.emitParticlesAndSounds(other.getRandom(), other, stack, 16, consumable);
                                other.awardStat(Stats.ITEM_USED.get(stack.getItem()));
                                CriteriaTriggers.CONSUME_ITEM.trigger(other, stack);
                                PeakConsumable peakConsumable = stack.get(PeakDataComponents.CONSUMABLE);
                                if (peakConsumable == null) {
                                    peakConsumable = BuiltInRegistries.ITEM.getData(PeakDataMaps.CONSUMABLES, stack.getItemHolder().getKey());
                                }
                                // Effects and extra stamina from the mod consumable go to the
                                // target's bar. Seconds of infinite stamina become ticks, e.g. 2.5
                                // seconds gives 50.
                                if (peakConsumable != null) {
                                    var bar = other.getData(PeakAttachmentTypes.STAMINA_BAR);
                                    peakConsumable.effects().forEach((key, value) -> bar.addStatus(other, key, value));
                                    bar.addExtraStamina(peakConsumable.extraStamina());
                                    if (stack.getOrDefault(PeakDataComponents.INFINITE_STAMINA, 0F) > 0) {
                                        other.setData(PeakAttachmentTypes.INFINITE_TIMER, (int) (stack.getOrDefault(PeakDataComponents.INFINITE_STAMINA, 0F) * 20));
                                    }
                                    Poisonous poisonous = stack.get(PeakDataComponents.POISONOUS);
                                    if (poisonous == null) {
                                        poisonous = BuiltInRegistries.ITEM.getData(PeakDataMaps.POISONOUS, stack.getItemHolder().getKey());
                                    }
                                    if (poisonous != null) {
                                        // If the target's poison is already ticking (timer left
                                        // and cooldown over), the new dose adds its time plus its
                                        // cooldown to what remains. Otherwise cooldown and timer
                                        // start fresh, e.g. time 5 and cooldown 2 seconds give a
                                        // 40-tick cooldown and a 100-tick timer, while an active
                                        // 30 ticks would become 170.
                                        if (other.getData(PeakAttachmentTypes.POISON_TIMER) > 0 && other.getData(PeakAttachmentTypes.POISON_COOLDOWN) <= 0) {
                                            other.setData(PeakAttachmentTypes.POISON_TIMER, (int) (poisonous.time() * 20) + (int) (poisonous.cooldown() * 20) + other.getData(PeakAttachmentTypes.POISON_TIMER));
                                        } else {
                                            other.setData(PeakAttachmentTypes.POISON_COOLDOWN, (int) (poisonous.cooldown() * 20));
                                            other.setData(PeakAttachmentTypes.POISON_TIMER, (int) (poisonous.time() * 20));
                                        }
                                    }
                                } else {
                                    // Vanilla
                                    stack.getAllOfType(ConsumableListener.class).forEach(listener -> listener.onConsume(other.level(), other, stack, consumable));
                                    // Items with no mod consumable run their normal consume
                                    // listeners and effects, but on the target instead of the
                                    // feeder.
                                    consumable.onConsumeEffects().forEach(effect -> effect.apply(other.level(), stack, other));
                                }
                                other.gameEvent(consumable.animation() == ItemUseAnimation.DRINK ? GameEvent.DRINK : GameEvent.EAT);
                                // Items with no durability lose one from the stack; damageable
                                // ones lose one point of durability from the hand used instead.
                                if (stack.getMaxDamage() <= 0) {
                                    stack.consume(1, player);
                                } else {
                                    stack.hurtAndBreak(1, player, event.getHand());
                                }
                                event.setCancellationResult(InteractionResult.SUCCESS_SERVER);
                                event.setCanceled(true);
                            }
                        } else if (player.getData(PeakAttachmentTypes.INTERACT_TYPE) == 1) {
                            // Raises the target's INJURY by whatever is needed to bring total
                            // affliction to 1, e.g. a total of 0.4 adds 0.6. The pass-out and
                            // death timers are also zeroed.
                            var otherBar = other.getData(PeakAttachmentTypes.STAMINA_BAR);
                            otherBar.addStatus(other, AfflictionTypes.INJURY, 1 - otherBar.getTotalAffliction());
                            other.setData(PeakAttachmentTypes.PASS_OUT_TIMER, 0);
                            other.setData(PeakAttachmentTypes.DEATH_TIMER, 0);
                            // The body is created at the feeder's position and then moved to the
                            // target's exact position and rotation. It is owned by the target, so
                            // damage to it lands on the target through the damage listener.
                            var body = PeakEntityTypes.FALLEN_SCOUT.get().create(player.level(), null, player.blockPosition(), EntitySpawnReason.CONVERSION, false, false);
                            if (body != null) {
                                body.teleportTo(other.level(), other.getX(), other.getY(), other.getZ(), Set.of(), other.getYRot(), other.getXRot(), true);
                                body.setOwner(other);
                                body.setGameMode(other.gameMode());
                                body.setYRot(other.getYRot());
                                body.setYBodyRot(other.yBodyRot);
                                body.setYHeadRot(other.getYHeadRot());
                                body.setXRot(other.getXRot());
                                body.setInvulnerable(true);
                                other.level().tryAddFreshEntityWithPassengers(body);
                            }
                            // Walks slots by index so each one can be emptied after its stack
                            // drops. Only the non-equipment list and the offhand are emptied, so
                            // worn armor stays on the target.
                            for (int i = 0; i < other.getInventory().getNonEquipmentItems().size(); i++) {
                                ItemStack stack = other.getInventory().getNonEquipmentItems().get(i);
                                if (!stack.isEmpty()) {
                                    other.drop(stack, true, false);
                                    other.getInventory().getNonEquipmentItems().set(i, ItemStack.EMPTY);
                                }
                            }
                            if (!other.getOffhandItem().isEmpty()) {
                                other.drop(other.getOffhandItem(), true, false);
                                other.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
                            }
                            // The target becomes a spectator, while the feeder loses up to 2
                            // HUNGER and gains 0.1 CURSE.
                            other.setGameMode(GameType.SPECTATOR);
                            var bar = player.getData(PeakAttachmentTypes.STAMINA_BAR);
                            bar.removeStatus(AfflictionTypes.HUNGER, 2F);
                            bar.addStatus(player, AfflictionTypes.CURSE, 0.1F);
                            player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.PLAYER_BURP, SoundSource.PLAYERS, 0.5F, Mth.randomBetween(player.getRandom(), 0.9F, 1));
                            event.setCancellationResult(InteractionResult.SUCCESS_SERVER);
                            event.setCanceled(true);
                        }
                        // Completion always returns the feeder to idle, even when nothing was
                        // applied.
                        player.setData(PeakAttachmentTypes.INTERACT_TIMER, -1);
                        player.setData(PeakAttachmentTypes.INTERACT_TYPE, -1);
                        player.setData(PeakAttachmentTypes.INTERACT_ITEM, ItemStack.EMPTY);
                        player.setData(PeakAttachmentTypes.INTERACT_TARGET, new InteractTarget(Optional.empty()));
                    } else {
                        // During the countdown, feedback plays every fourth tick once enough ticks
                        // have passed. Type 1 uses generic eating at the feeder; type 0 uses the
                        // held item's particles and sound at the target.
                        if (player.getData(PeakAttachmentTypes.INTERACT_TYPE) == 1 && this.shouldEmitParticlesAndSounds(player.getData(PeakAttachmentTypes.INTERACT_TIMER))) {
                            this.emitParticlesAndSounds(player.getRandom(), player, 5);
                        }
                        if (player.getData(PeakAttachmentTypes.INTERACT_TYPE) == 0 && this.shouldEmitParticlesAndSounds(player.getData(PeakAttachmentTypes.INTERACT_TIMER))) {
                            Consumable consumable = event.getItemStack().get(DataComponents.CONSUMABLE);
                            if (consumable != null) {
                                this.emitParticlesAndSounds(other.getRandom(), other, event.getItemStack(), 5, consumable);
                            }
                        }
                        // Repeated each feedback tick so the feeder never starts eating the held
                        // item while the countdown runs.
                        if (player.getData(PeakAttachmentTypes.INTERACT_TYPE) == 0 && this.shouldEmitParticlesAndSounds(player.getData(PeakAttachmentTypes.INTERACT_TIMER))) {
                            player.stopUsingItem();
                        }
                    }
                }
            }
        }
    }

    /**
     * Generic eating feedback with cooked-chicken particles; volume is randomly 0.5 or 1, and
     * pitch is drawn from a triangle distribution around 1 with spread 0.2.
     */
    public void emitParticlesAndSounds(RandomSource randomSource, LivingEntity living, int count) {
        living.spawnItemParticles(new ItemStack(Items.COOKED_CHICKEN), count);
        living.level().playSound(null, living.getX(), living.getY(), living.getZ(), SoundEvents.GENERIC_EAT.value(), SoundSource.PLAYERS, randomSource.nextBoolean() ? 0.5F : 1.0F, randomSource.triangle(1.0F, 0.2F));
    }

    /**
     * Plays an item's consume feedback at the given entity. All three random values are drawn on
     * every call, but drinking always uses volume 0.5 with pitch 0.9 to 1, while eating uses the
     * random volume and triangle pitch. Particles appear only if the consumable allows them.
     */
    public void emitParticlesAndSounds(RandomSource randomSource, LivingEntity entity, ItemStack itemStack, int count, Consumable consumable) {
        float eatVolume = randomSource.nextBoolean() ? 0.5F : 1.0F;
        float eatPitch = randomSource.triangle(1.0F, 0.2F);
        float drinkPitch = Mth.randomBetween(randomSource, 0.9F, 1.0F);
        float volume = consumable.animation() == ItemUseAnimation.DRINK ? 0.5F : eatVolume;
        float pitch = consumable.animation() == ItemUseAnimation.DRINK ? drinkPitch : eatPitch;
        if (consumable.hasConsumeParticles()) {
            entity.spawnItemParticles(itemStack, count);
        }

        SoundEvent sound;
        // Items that override their consume sound take priority over the component's sound.
        if (itemStack.getItem() instanceof Consumable.OverrideConsumeSound overrideConsumeSound) {
            sound = overrideConsumeSound.getConsumeSound(itemStack);
        } else {
            sound = consumable.sound().value();
        }

        entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), sound, SoundSource.PLAYERS, volume, pitch);
    }

    /**
     * Counts elapsed ticks against a 32-tick span. It is true after more than 7 ticks have passed
     * and when the remaining count is a multiple of 4, e.g. 24 remaining (8 used) is true, 28
     * remaining (4 used) is false, and 26 remaining is false.
     */
    protected boolean shouldEmitParticlesAndSounds(int remainingTicks) {
        int usedTicks = 32 - remainingTicks;
        int particleStartTicks = 7;
        boolean afterParticleStart = usedTicks > particleStartTicks;
        boolean onTick = remainingTicks % 4 == 0;
        return afterParticleStart && onTick;
    }

    /**
     * Wears the listed slots through the NeoForge armor-hurt hook, at a quarter of the damage with
     * at least 1, truncated, e.g. 2 damage gives 1 and 10 gives 2. Damage of zero or less wears
     * nothing.
     */
    protected void doHurtEquipment(
            LivingEntity livingEntity, DamageSource source, float damage, EquipmentSlot... slots
    ) {
        if (!(damage <= 0.0F)) {
            int itemDamage = (int) Math.max(1.0F, damage / 4.0F);
            CommonHooks.onArmorHurt(source, slots, itemDamage, livingEntity);
        }
    }

    /**
     * Applies enchantment protection. Sources that bypass effects or enchantments keep their
     * amount, non-positive damage becomes 0, and on a client level protection counts as 0.
     */
    protected float getDamageAfterMagicAbsorb(LivingEntity livingEntity, DamageSource damageSource, float damageAmount) {
        if (damageSource.is(DamageTypeTags.BYPASSES_EFFECTS)) {
            return damageAmount;
        } else if (damageAmount <= 0.0F) {
            return 0.0F;
        } else if (damageSource.is(DamageTypeTags.BYPASSES_ENCHANTMENTS)) {
            return damageAmount;
        } else {
            float protection;
            if (livingEntity.level() instanceof ServerLevel serverLevel) {
                protection = EnchantmentHelper.getDamageProtection(serverLevel, livingEntity, damageSource);
            } else {
                protection = 0.0F;
            }

            if (protection > 0.0F) {
                damageAmount = CombatRules.getDamageAfterMagicAbsorb(damageAmount, protection);
            }

            return damageAmount;
        }
    }

    /**
     * Unless the source bypasses armor, wears all four armor slots and reduces damage by armor
     * value and toughness. Combined with the helmet step in damage, a helmet can be worn twice by
     * one hit.
     */
    protected float getDamageAfterArmorAbsorb(LivingEntity livingEntity, DamageSource damageSource, float damageAmount) {
        if (!damageSource.is(DamageTypeTags.BYPASSES_ARMOR)) {
            this.doHurtEquipment(
                    livingEntity,
                    damageSource,
                    damageAmount,
                    EquipmentSlot.HEAD,
                    EquipmentSlot.CHEST,
                    EquipmentSlot.LEGS,
                    EquipmentSlot.FEET
            );
            damageAmount = CombatRules.getDamageAfterAbsorb(
                    livingEntity,
                    damageAmount,
                    damageSource,
                    livingEntity.getArmorValue(),
                    (float)livingEntity.getAttributeValue(Attributes.ARMOR_TOUGHNESS)
            );
        }

        return damageAmount;
    }

    /**
     * Pitch is forced to 0, so the vector is horizontal and follows only the interpolated yaw.
     */
    private static Vec3 getViewVector(float partialTicks, Player player) {
        return player.calculateViewVector(0, player.getViewYRot(partialTicks));
    }

    /**
     * Because the vector has no vertical part, the nearest direction is always one of the four
     * horizontal ones. This is the direction every wall test uses.
     */
    private static Direction getNearestViewDirection(Player player) {
        return Direction.getApproximateNearest(getViewVector(1, player));
    }

    /**
     * Builds a location under the mod namespace, e.g. id("energy") gives peak:energy.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(Peak.MOD_ID, path);
    }
}
