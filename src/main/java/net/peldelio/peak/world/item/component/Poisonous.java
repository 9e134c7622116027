/*
 * Item data component holding two float values, time and cooldown, with a data codec and a network
 * stream codec that both carry exactly these two fields.
 */
package net.peldelio.peak.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record Poisonous(float time, float cooldown) {
    /**
     * Both fields are required, so data missing either one fails to decode.
     */
    public static final Codec<Poisonous> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.FLOAT.fieldOf("time").forGetter(Poisonous::time),
                    Codec.FLOAT.fieldOf("cooldown").forGetter(Poisonous::cooldown)
            ).apply(instance, Poisonous::new)
    );
    /**
     * Writes time and then cooldown, and reads them back in the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Poisonous> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT, Poisonous::time,
            ByteBufCodecs.FLOAT, Poisonous::cooldown,
            Poisonous::new
    );
}
