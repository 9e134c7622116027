/*
 * Declares the mod's data component types through a deferred register under the "peak" namespace.
 * The holders only resolve after register(bus) attaches the register and registration has run.
 * Every component is saved with its codec, synchronized to clients over the network, and has its
 * encoding cached.
 */
package net.peldelio.peak.core.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.ExtraCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.peldelio.peak.world.item.component.PeakConsumable;
import net.peldelio.peak.world.item.component.Poisonous;

public class PeakDataComponents {
    public static final DeferredRegister.DataComponents REGISTER = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "peak");
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Float>> WEIGHT = register("weight", builder -> builder.persistent(Codec.FLOAT).networkSynchronized(ByteBufCodecs.FLOAT).cacheEncoding());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<PeakConsumable>> CONSUMABLE = register("consumable", builder -> builder.persistent(PeakConsumable.CODEC).networkSynchronized(PeakConsumable.STREAM_CODEC).cacheEncoding());
    /**
     * Unlike WEIGHT, the saved form uses a non-negative float codec and rejects negatives, while
     * the network codec is plain FLOAT.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Float>> INFINITE_STAMINA = register("infinite_stamina", builder -> builder.persistent(ExtraCodecs.NON_NEGATIVE_FLOAT).networkSynchronized(ByteBufCodecs.FLOAT).cacheEncoding());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Poisonous>> POISONOUS = register("poisonous", builder -> builder.persistent(Poisonous.CODEC).networkSynchronized(Poisonous.STREAM_CODEC).cacheEncoding());

    /**
     * This generic helper lets each field's builder lambda be typed by its component's value type.
     */
    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String id, UnaryOperator<DataComponentType.Builder<T>> builder) {
        return REGISTER.registerComponentType(id, builder);
    }

    /**
     * Attaches the deferred register to the given event bus; it must run during startup before any
     * holder above is read.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
