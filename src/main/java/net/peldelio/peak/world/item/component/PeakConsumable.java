/*
 * Item data component pairing a map from affliction-type registry keys to float amounts with an
 * extra stamina value. It has a data codec that accepts either a full object or a bare map, and a
 * stream codec for network sync.
 */
package net.peldelio.peak.world.item.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.peldelio.peak.core.registries.PeakRegistries;
import net.peldelio.peak.stamina.AfflictionType;

public record PeakConsumable(Map<ResourceKey<AfflictionType>, Float> effects, float extraStamina) {
    /**
     * Map keys are encoded as IDs of entries in the affliction-type registry, and each value is a
     * plain float.
     */
    private static final Codec<Map<ResourceKey<AfflictionType>, Float>> EFFECTS_CODEC = Codec.unboundedMap(ResourceKey.codec(PeakRegistries.AFFLICTION_TYPE), Codec.FLOAT);
    /**
     * The effects field is required, while extra_stamina may be omitted and then reads as 0.
     */
    public static final Codec<PeakConsumable> FULL_CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    EFFECTS_CODEC.fieldOf("effects").forGetter(PeakConsumable::effects),
                    Codec.FLOAT.optionalFieldOf("extra_stamina", 0f).forGetter(PeakConsumable::extraStamina)
            ).apply(instance, PeakConsumable::new)
    );
    /**
     * Decoding tries FULL_CODEC first and falls back to reading a bare map, so {"x": 2.0} yields
     * those effects with extraStamina 0. Encoding goes through FULL_CODEC.
     */
    public static final Codec<PeakConsumable> CODEC = Codec.withAlternative(FULL_CODEC, EFFECTS_CODEC.xmap(effects -> new PeakConsumable(effects, 0), PeakConsumable::effects));
    /**
     * Decoded effects arrive in a new Object2FloatOpenHashMap. extraStamina is always written,
     * even when it is 0, and is read back after the map.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PeakConsumable> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.map(Object2FloatOpenHashMap::new, ResourceKey.streamCodec(PeakRegistries.AFFLICTION_TYPE), ByteBufCodecs.FLOAT), PeakConsumable::effects,
            ByteBufCodecs.FLOAT, PeakConsumable::extraStamina,
            PeakConsumable::new
    );
}
