/*
 * Carries the client's climbing, sneaking, sprinting, interacting and giving-up flags plus its
 * movement input to the server, which copies them onto the sending player's attachments for
 * server-side logic to read.
 */
package net.peldelio.peak.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec2;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.peldelio.peak.attachments.PeakAttachmentTypes;

public record SyncDataMessage(boolean climbing, boolean sneaking, boolean sprinting, boolean interacting, boolean givingUp, Vec2 input) implements CustomPacketPayload {
    /**
     * Fields are written and read in this order, so sender and receiver must use the same order;
     * changing it makes peers running different builds misread each other.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncDataMessage> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            SyncDataMessage::climbing,
            ByteBufCodecs.BOOL,
            SyncDataMessage::sneaking,
            ByteBufCodecs.BOOL,
            SyncDataMessage::sprinting,
            ByteBufCodecs.BOOL,
            SyncDataMessage::interacting,
            ByteBufCodecs.BOOL,
            SyncDataMessage::givingUp,
            ByteBufCodecs.fromCodec(Vec2.CODEC),
            SyncDataMessage::input,
            SyncDataMessage::new
    );

    public static void handle(SyncDataMessage message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            switch (context.flow()) {
                case SERVERBOUND -> {
                    if (context.player() instanceof ServerPlayer player) {
                        player.setData(PeakAttachmentTypes.CLIMBING, message.climbing);
                        player.setData(PeakAttachmentTypes.SNEAKING, message.sneaking);
                        player.setData(PeakAttachmentTypes.SPRINTING, message.sprinting);
                        player.setData(PeakAttachmentTypes.INTERACTING, message.interacting);
                        // Giving up is kept only while DEATH_TIMER is zero or more; with a timer
                        // of -1, a true flag is stored as false.
                        player.setData(PeakAttachmentTypes.GIVING_UP, message.givingUp && player.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0);
                        // The input vector is stored as sent and is later read by LungeMessage to
                        // size a lunge.
                        player.setData(PeakAttachmentTypes.INPUT, message.input);
                    }
                }
            }
        });
    }

    @Override
    public Type<SyncDataMessage> type() {
        return PeakNetworking.SYNC_DATA;
    }
}
