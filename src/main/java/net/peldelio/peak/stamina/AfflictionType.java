package net.peldelio.peak.stamina;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.RegistryFileCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.ExtraCodecs;
import net.peldelio.peak.core.registries.PeakRegistries;

/**
 * Represents an affliction that takes up part of the stamina bar.
 * @param color the color of the affliction
 * @param cap the highest amount of stamina the affliction can take up
 * @param sort a value representing how far towards the left the affliction bar is
 * @param sprite the sprite to use in the status bar
 * @param recovery how this affliction recovers when not active
 */
public record AfflictionType(int color, float cap, float sort, ResourceLocation sprite, Optional<Recovery> recovery) {
    /**
     * Both fields except "recovery" are required. A missing "recovery" decodes to an empty
     * Optional. The color is read as RGB without alpha.
     */
    public static final Codec<AfflictionType> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            ExtraCodecs.RGB_COLOR_CODEC.fieldOf("color").forGetter(AfflictionType::color),
            Codec.FLOAT.fieldOf("cap").forGetter(AfflictionType::cap),
            Codec.FLOAT.fieldOf("sort").forGetter(AfflictionType::sort),
            ResourceLocation.CODEC.fieldOf("sprite").forGetter(AfflictionType::sprite),
            Recovery.CODEC.optionalFieldOf("recovery").forGetter(AfflictionType::recovery)
    ).apply(instance, AfflictionType::new));
    /**
     * Accepts either a registry id or an inline definition, so data can reference a registered
     * affliction or declare one in place.
     */
    public static final Codec<Holder<AfflictionType>> CODEC = RegistryFileCodec.create(PeakRegistries.AFFLICTION_TYPE, DIRECT_CODEC);
    /**
     * The color is written as the full int, including the alpha the constructor added. Decoding
     * ORs the alpha in again, which leaves the value unchanged.
     */
    public static final StreamCodec<ByteBuf, AfflictionType> DIRECT_STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, AfflictionType::color,
            ByteBufCodecs.FLOAT, AfflictionType::cap,
            ByteBufCodecs.FLOAT, AfflictionType::sort,
            ResourceLocation.STREAM_CODEC, AfflictionType::sprite,
            Recovery.STREAM_CODEC.apply(ByteBufCodecs::optional), AfflictionType::recovery,
            AfflictionType::new
    );
    /**
     * Registered holders are sent by registry id. Direct holders are sent inline through
     * DIRECT_STREAM_CODEC.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, Holder<AfflictionType>> STREAM_CODEC = ByteBufCodecs.holder(PeakRegistries.AFFLICTION_TYPE, DIRECT_STREAM_CODEC);

    public AfflictionType(int color, float cap, float sort, ResourceLocation sprite, Optional<Recovery> recovery) {
        // Forces full alpha, so 0x3366cc becomes 0xff3366cc. Any alpha the caller passes is
        // replaced by 0xff, and repeating this gives the same value.
        this.color = 0xff000000 | color;
        this.cap = cap;
        this.sort = sort;
        this.sprite = sprite;
        this.recovery = recovery;
    }

    /**
     * Represents how an affliction recovers when the thing causing it is inactive.
     * @param cooldown the recovery cooldown
     * @param rate the rate it recovers at
     */
    public record Recovery(int cooldown, float rate) {
        /**
         * Both fields are required whenever a recovery block is present.
         */
        public static final Codec<Recovery> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.INT.fieldOf("cooldown").forGetter(Recovery::cooldown),
                Codec.FLOAT.fieldOf("rate").forGetter(Recovery::rate)
        ).apply(instance, Recovery::new));
        public static final StreamCodec<ByteBuf, Recovery> STREAM_CODEC = StreamCodec.composite(
                ByteBufCodecs.INT, Recovery::cooldown,
                ByteBufCodecs.FLOAT, Recovery::rate,
                Recovery::new
        );
    }
}
