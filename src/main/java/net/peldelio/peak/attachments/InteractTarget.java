/*
 * Holds an optional entity UUID, with a stream codec that writes a presence flag and then the UUID
 * if present, so an empty target is sent as the flag alone.
 */
package net.peldelio.peak.attachments;

import io.netty.buffer.ByteBuf;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record InteractTarget(Optional<UUID> uuid) {
    public static final StreamCodec<ByteBuf, InteractTarget> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC.apply(ByteBufCodecs::optional), InteractTarget::uuid,
            InteractTarget::new
    );
}
