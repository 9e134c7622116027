/*
 * Lets a client tell the server that it has grabbed the piton at a block position; the server
 * records that position on the sending player and restarts two cooldowns.
 */
package net.peldelio.peak.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.peldelio.peak.attachments.PeakAttachmentTypes;

public record GrabPitonMessage(BlockPos pos) implements CustomPacketPayload {
    public static final StreamCodec<RegistryFriendlyByteBuf, GrabPitonMessage> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            GrabPitonMessage::pos,
            GrabPitonMessage::new
    );

    /**
     * Acts only for server-bound packets from a ServerPlayer, and the four writes run as one
     * main-thread task, so other main-thread code never sees the grab flag without its position.
     */
    public static void handle(GrabPitonMessage message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            switch (context.flow()) {
                case SERVERBOUND -> {
                    if (context.player() instanceof ServerPlayer player) {
                        player.setData(PeakAttachmentTypes.GRABBED_PITON, message.pos);
                        player.setData(PeakAttachmentTypes.GRABBING_PITON, true);
                        // Both cooldowns are reset to 10 on each grab, also when a grab is
                        // repeated before they have run out.
                        player.setData(PeakAttachmentTypes.MOVE_OFF_PITON_COOLDOWN, 10);
                        player.setData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN, 10);
                    }
                }
            }
        });
    }

    @Override
    public Type<GrabPitonMessage> type() {
        return PeakNetworking.GRAB_PITON;
    }
}
