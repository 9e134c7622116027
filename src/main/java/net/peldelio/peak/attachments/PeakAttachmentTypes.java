/*
 * Declares per-entity data slots as NeoForge attachment types under the "peak" namespace and
 * queues them on one deferred register, which joins the mod bus through register(IEventBus). Each
 * slot is built by one of four helpers that set how far its value travels. Local slots are neither
 * saved nor sent by the attachment system. Synced slots go to clients through a stream codec,
 * saved slots are written to disk under a "value" field, and savedAndSynced slots do both.
 * STAMINA_BAR and STORED_DROWSY are built directly because their codecs don't fit a helper. A
 * timer default of -1 is the idle value: AncientStatueBlock treats a DEATH_TIMER of -1 as alive
 * and 0 or more as dead.
 */
package net.peldelio.peak.attachments;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.peldelio.peak.stamina.StaminaBar;

public class PeakAttachmentTypes {
    /**
     * Holds every entry below until register(IEventBus) attaches it to the bus; the holders
     * resolve only after that registration runs, so reading one earlier fails.
     */
    public static final DeferredRegister<AttachmentType<?>> REGISTER = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "peak");

    /**
     * Saved through StaminaBar.MAP_CODEC and synced through STREAM_CODEC; the default lambda
     * builds a new StaminaBar for each entity that has none yet, so entities never share one bar.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<StaminaBar>> STAMINA_BAR = register("stamina_bar", () -> AttachmentType.builder(() -> new StaminaBar(Map.of(), 1F, 0, 0F)).serialize(StaminaBar.MAP_CODEC).sync(StaminaBar.STREAM_CODEC).build());

    /**
     * These flags have no codec, so they are not written to disk and come back as false after the
     * entity reloads.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> CLIMBING = local("climbing", () -> false);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> SNEAKING = local("sneaking", () -> false);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> SPRINTING = local("sprinting", () -> false);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> INTERACTING = local("interacting", () -> false);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> GIVING_UP = local("giving_up", () -> false);
    /**
     * Vec2 input slot, local like the flags above, starting at zero.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec2>> INPUT = local("input", () -> Vec2.ZERO);

    /**
     * The test expects MOVEMENT_LUNGE and MOVEMENT_ASSIST to return to exactly Vec3.ZERO once a
     * lunge or assist ends, so zero doubles as "no motion pending".
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT = local("movement", () -> Vec3.ZERO);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT_OLD = local("movement_old", () -> Vec3.ZERO);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT_LUNGE = local("movement_lunge", () -> Vec3.ZERO);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT_ASSIST = local("movement_assist", () -> Vec3.ZERO);
    /**
     * Uses a plain boolean byte codec, so clients learn when a player is being assisted.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> ASSISTED = synced("assisted", () -> false, ByteBufCodecs.BOOL);

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> GRABBING_PITON = synced("grabbing_piton", () -> false, ByteBufCodecs.BOOL);
    /**
     * The default BlockPos.ZERO is also a real position, so read this together with GRABBING_PITON
     * rather than on its own.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<BlockPos>> GRABBED_PITON = synced("grabbed_piton", () -> BlockPos.ZERO, BlockPos.STREAM_CODEC);
    /**
     * Both piton cooldowns are ints sent as VarInts, which keep small tick counts to one byte
     * each.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> MOVE_OFF_PITON_COOLDOWN = synced("move_off_piton_cooldown", () -> 0, ByteBufCodecs.VAR_INT);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PLACE_PITON_COOLDOWN = synced("place_piton_cooldown", () -> 0, ByteBufCodecs.VAR_INT);

    /**
     * -1 is the starting value of both interaction slots, as with the saved timers further down.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> INTERACT_TIMER = synced("interact_timer", () -> -1, ByteBufCodecs.VAR_INT);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> INTERACT_TYPE = synced("interact_type", () -> -1, ByteBufCodecs.VAR_INT);
    /**
     * Uses the optional stream codec because the default is ItemStack.EMPTY, which the plain
     * ItemStack stream codec refuses to encode.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<ItemStack>> INTERACT_ITEM = synced("interact_item", () -> ItemStack.EMPTY, ItemStack.OPTIONAL_STREAM_CODEC);
    /**
     * Starts with an empty Optional, so a fresh entity has no interaction target.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<InteractTarget>> INTERACT_TARGET = synced("interact_target", () -> new InteractTarget(Optional.empty()), InteractTarget.STREAM_CODEC);

    /**
     * Saved and synced, so clients see these timers and they survive a reload; -1 is the idle
     * value.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> INFINITE_TIMER = savedAndSynced("infinite_timer", -1);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> ENERGY_TIMER = savedAndSynced("energy_timer", -1);
    /**
     * A float stored under "value" with no sync, so only the side that holds the saved data sees
     * it.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> STORED_DROWSY = register("stored_drowsy", () -> AttachmentType.builder(() -> 0F).serialize(Codec.FLOAT.fieldOf("value")).build());
    /**
     * Saved-only timers persist across reloads but are never sent to clients by this type.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> SLEEPY_TIMER = saved("sleepy_timer", 0);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> POISON_TIMER = saved("poison_timer", 0);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> POISON_COOLDOWN = saved("poison_cooldown", 0);
    /**
     * Synced but not saved, so it is 0 again after the entity reloads.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> EXPLOSION_TIMER = synced("explosion_timer", () -> 0, ByteBufCodecs.VAR_INT);

    /**
     * Saved-only, idle at -1, unlike the synced fade values beside it.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PASS_OUT_TIMER = saved("pass_out_timer", -1);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PASS_OUT_FADE = synced("pass_out_fade", () -> 0, ByteBufCodecs.VAR_INT);
    /**
     * Synced and not saved, so this starts at 0 after a reload just like PASS_OUT_FADE.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PASS_OUT_FADE_O = synced("pass_out_fade_o", () -> 0, ByteBufCodecs.VAR_INT);
    /**
     * AncientStatueBlock reads this slot to decide who is dead: -1 is alive, 0 or more is dead.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> DEATH_TIMER = savedAndSynced("death_timer", -1);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> DEATH_TIMER_O = synced("death_timer_o", () -> 0, ByteBufCodecs.VAR_INT);
    /**
     * Defaults to 0 rather than -1; it is saved and synced along with DEATH_TIMER.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> DEATH_TIMER_MAX = savedAndSynced("death_timer_max", 0);

    /**
     * The constructor reference gives each entity its own AnimationState, so each entity's
     * animation runs on its own.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<AnimationState>> CLIMBING_STATE = local("climbing_state", AnimationState::new);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<AnimationState>> CLIMBING_IDLE_STATE = local("climbing_idle_state", AnimationState::new);
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<AnimationState>> HOLDING_PITON_STATE = local("holding_piton_state", AnimationState::new);

    /**
     * Every slot passes through here, so all of them land on REGISTER under the given id.
     */
    private static <T> DeferredHolder<AttachmentType<?>, AttachmentType<T>> register(String id, Supplier<AttachmentType<T>> type) {
        return REGISTER.register(id, type);
    }

    /**
     * Builds the type without serialize or sync, so its value stays in memory where it was set.
     */
    private static <T> DeferredHolder<AttachmentType<?>, AttachmentType<T>> local(String id, Supplier<T> value) {
        return register(id, () -> AttachmentType.builder(value).build());
    }

    /**
     * The codec bound is ? super RegistryFriendlyByteBuf, so plain buffer codecs such as
     * ByteBufCodecs.BOOL fit as well as registry-aware ones such as the ItemStack codec.
     */
    private static <T> DeferredHolder<AttachmentType<?>, AttachmentType<T>> synced(String id, Supplier<T> value, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        return register(id, () -> AttachmentType.builder(value).sync(codec).build());
    }

    /**
     * Wraps the int in a record with one field called value; the lambda captures the int, so every
     * entity starts from that number.
     */
    private static DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> saved(String id, int value) {
        return register(id, () -> AttachmentType.builder(() -> value).serialize(Codec.INT.fieldOf("value")).build());
    }

    /**
     * Same stored form as saved, plus a VarInt sync codec, so one value is both persisted and sent
     * to clients.
     */
    private static DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> savedAndSynced(String id, int value) {
        return register(id, () -> AttachmentType.builder(() -> value).serialize(Codec.INT.fieldOf("value")).sync(ByteBufCodecs.VAR_INT).build());
    }

    /**
     * Call this once with the mod event bus, before any holder above is read.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
