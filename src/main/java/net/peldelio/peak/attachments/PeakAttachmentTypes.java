package net.peldelio.peak.attachments;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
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
    public static final DeferredRegister<AttachmentType<?>> REGISTER = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "peak");

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<StaminaBar>> STAMINA_BAR = register("stamina_bar", () -> AttachmentType.builder(() -> new StaminaBar(Map.of(), 1F, 0, 0F)).serialize(StaminaBar.MAP_CODEC).sync(StaminaBar.STREAM_CODEC).build());

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> CLIMBING = register("climbing", () -> AttachmentType.builder(() -> false).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> SNEAKING = register("sneaking", () -> AttachmentType.builder(() -> false).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> SPRINTING = register("sprinting", () -> AttachmentType.builder(() -> false).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> INTERACTING = register("interacting", () -> AttachmentType.builder(() -> false).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> GIVING_UP = register("giving_up", () -> AttachmentType.builder(() -> false).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec2>> INPUT = register("input", () -> AttachmentType.builder(() -> Vec2.ZERO).build());

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT = register("movement", () -> AttachmentType.builder(() -> Vec3.ZERO).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT_OLD = register("movement_old", () -> AttachmentType.builder(() -> Vec3.ZERO).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT_LUNGE = register("movement_lunge", () -> AttachmentType.builder(() -> Vec3.ZERO).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Vec3>> MOVEMENT_ASSIST = register("movement_assist", () -> AttachmentType.builder(() -> Vec3.ZERO).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> ASSISTED = register("assisted", () -> AttachmentType.builder(() -> false).sync(ByteBufCodecs.BOOL).build());

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> GRABBING_PITON = register("grabbing_piton", () -> AttachmentType.builder(() -> false).sync(ByteBufCodecs.BOOL).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<BlockPos>> GRABBED_PITON = register("grabbed_piton", () -> AttachmentType.builder(() -> BlockPos.ZERO).sync(BlockPos.STREAM_CODEC).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> MOVE_OFF_PITON_COOLDOWN = register("move_off_piton_cooldown", () -> AttachmentType.builder(() -> 0).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PLACE_PITON_COOLDOWN = register("place_piton_cooldown", () -> AttachmentType.builder(() -> 0).sync(ByteBufCodecs.VAR_INT).build());

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> INTERACT_TIMER = register("interact_timer", () -> AttachmentType.builder(() -> -1).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> INTERACT_TYPE = register("interact_type", () -> AttachmentType.builder(() -> -1).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<ItemStack>> INTERACT_ITEM = register("interact_item", () -> AttachmentType.builder(() -> ItemStack.EMPTY).sync(ItemStack.OPTIONAL_STREAM_CODEC).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<InteractTarget>> INTERACT_TARGET = register("interact_target", () -> AttachmentType.builder(() -> new InteractTarget(Optional.empty())).sync(InteractTarget.STREAM_CODEC).build());

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> INFINITE_TIMER = register("infinite_timer", () -> AttachmentType.builder(() -> -1).serialize(Codec.INT.fieldOf("value")).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> ENERGY_TIMER = register("energy_timer", () -> AttachmentType.builder(() -> -1).serialize(Codec.INT.fieldOf("value")).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Float>> STORED_DROWSY = register("stored_drowsy", () -> AttachmentType.builder(() -> 0F).serialize(Codec.FLOAT.fieldOf("value")).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> SLEEPY_TIMER = register("sleepy_timer", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT.fieldOf("value")).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> POISON_TIMER = register("poison_timer", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT.fieldOf("value")).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> POISON_COOLDOWN = register("poison_cooldown", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT.fieldOf("value")).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> EXPLOSION_TIMER = register("explosion_timer", () -> AttachmentType.builder(() -> 0).sync(ByteBufCodecs.VAR_INT).build());

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PASS_OUT_TIMER = register("pass_out_timer", () -> AttachmentType.builder(() -> -1).serialize(Codec.INT.fieldOf("value")).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PASS_OUT_FADE = register("pass_out_fade", () -> AttachmentType.builder(() -> 0).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> PASS_OUT_FADE_O = register("pass_out_fade_o", () -> AttachmentType.builder(() -> 0).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> DEATH_TIMER = register("death_timer", () -> AttachmentType.builder(() -> -1).serialize(Codec.INT.fieldOf("value")).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> DEATH_TIMER_O = register("death_timer_o", () -> AttachmentType.builder(() -> 0).sync(ByteBufCodecs.VAR_INT).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Integer>> DEATH_TIMER_MAX = register("death_timer_max", () -> AttachmentType.builder(() -> 0).serialize(Codec.INT.fieldOf("value")).sync(ByteBufCodecs.VAR_INT).build());

    public static final DeferredHolder<AttachmentType<?>, AttachmentType<AnimationState>> CLIMBING_STATE = register("climbing_state", () -> AttachmentType.builder(AnimationState::new).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<AnimationState>> CLIMBING_IDLE_STATE = register("climbing_idle_state", () -> AttachmentType.builder(AnimationState::new).build());
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<AnimationState>> HOLDING_PITON_STATE = register("holding_piton_state", () -> AttachmentType.builder(AnimationState::new).build());

    private static <T> DeferredHolder<AttachmentType<?>, AttachmentType<T>> register(String id, Supplier<AttachmentType<T>> type) {
        return REGISTER.register(id, type);
    }

    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
