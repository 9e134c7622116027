/*
 * Carries a movement-assist vector from server to client as pitch, yaw and length, then rebuilds
 * it and stores it on the local player's MOVEMENT_ASSIST attachment.
 */
package net.peldelio.peak.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.peldelio.peak.attachments.PeakAttachmentTypes;

public record AssistMessage(float xRot, float yRot, double scale) implements CustomPacketPayload {
    public static final StreamCodec<RegistryFriendlyByteBuf, AssistMessage> CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT,
            AssistMessage::xRot,
            ByteBufCodecs.FLOAT,
            AssistMessage::yRot,
            ByteBufCodecs.DOUBLE,
            AssistMessage::scale,
            AssistMessage::new
    );

    public static void handle(AssistMessage message, final IPayloadContext context) {
        // Deferred to the main thread so the attachment is written from the game loop and not from
        // the network thread.
        context.enqueueWork(() -> {
            switch (context.flow()) {
                // directionFromRotation yields a unit vector, so scaling every axis by scale gives
                // a vector of exactly that length; for example, scale 0.4 gives length 0.4.
                case CLIENTBOUND -> Minecraft.getInstance().player.setData(PeakAttachmentTypes.MOVEMENT_ASSIST, Vec3.directionFromRotation(message.xRot, message.yRot).multiply(message.scale, message.scale, message.scale));
            }
        });
    }

    @Override
    public Type<AssistMessage> type() {
        return PeakNetworking.ASSIST;
    }
}
