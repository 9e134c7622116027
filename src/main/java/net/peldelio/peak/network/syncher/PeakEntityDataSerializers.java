/*
 * Registers, under the peak namespace, an entity data serializer that carries GameType values in
 * synched entity data. It builds that serializer from GameType's stream codec. GAME_MODE can only
 * be resolved once register(IEventBus) has attached the deferred register to a mod event bus.
 */
package net.peldelio.peak.network.syncher;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.world.level.GameType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class PeakEntityDataSerializers {
    public static final DeferredRegister<EntityDataSerializer<?>> REGISTER = DeferredRegister.create(NeoForgeRegistries.ENTITY_DATA_SERIALIZERS, "peak");

    public static final DeferredHolder<EntityDataSerializer<?>, EntityDataSerializer<GameType>> GAME_MODE = register("game_mode", GameType.STREAM_CODEC);

    /**
     * The serializer is built inside a supplier, so it is created when the registry event fires
     * rather than when this class loads.
     */
    private static <T> DeferredHolder<EntityDataSerializer<?>, EntityDataSerializer<T>> register(String id, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        return REGISTER.register(id, () -> EntityDataSerializer.forValueType(codec));
    }

    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}
