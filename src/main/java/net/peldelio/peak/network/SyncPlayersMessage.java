/*
 * Carries one player's climbing state, piton grab, death timer, input, lunge and assist vectors
 * and stamina bar from server to client, where they are copied onto the matching entity so the
 * client mirrors that state.
 */
package net.peldelio.peak.network;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.stamina.StaminaBar;

public record SyncPlayersMessage(UUID entity, boolean climbing, boolean grabbingPiton, int deathTimer, Vec2 input, Vec3 movementLunge, Vec3 movementAssist, StaminaBar staminaBar) implements CustomPacketPayload {
    /**
     * Entries are encoded in this order; deathTimer uses VAR_INT, in which small non-negative
     * values take one byte and negative ones take five.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncPlayersMessage> CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC,
            SyncPlayersMessage::entity,
            ByteBufCodecs.BOOL,
            SyncPlayersMessage::climbing,
            ByteBufCodecs.BOOL,
            SyncPlayersMessage::grabbingPiton,
            ByteBufCodecs.VAR_INT,
            SyncPlayersMessage::deathTimer,
            ByteBufCodecs.fromCodec(Vec2.CODEC),
            SyncPlayersMessage::input,
            Vec3.STREAM_CODEC,
            SyncPlayersMessage::movementLunge,
            Vec3.STREAM_CODEC,
            SyncPlayersMessage::movementAssist,
            StaminaBar.STREAM_CODEC,
            SyncPlayersMessage::staminaBar,
            SyncPlayersMessage::new
    );

    public static void handle(SyncPlayersMessage message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            switch (context.flow()) {
                case CLIENTBOUND -> {
                    // Looks the entity up by UUID in the receiving client's level, so the update
                    // is dropped if that entity is not found there.
                    Entity entity = context.player().level().getEntity(message.entity);
                    if (entity != null) {
                        // All seven values overwrite the client copies in one main-thread task,
                        // and the decoded staminaBar object is stored as the attachment value
                        // itself.
                        entity.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, message.movementLunge);
                        entity.setData(PeakAttachmentTypes.MOVEMENT_ASSIST, message.movementAssist);
                        entity.setData(PeakAttachmentTypes.CLIMBING, message.climbing);
                        entity.setData(PeakAttachmentTypes.GRABBING_PITON, message.grabbingPiton);
                        entity.setData(PeakAttachmentTypes.DEATH_TIMER, message.deathTimer);
                        entity.setData(PeakAttachmentTypes.INPUT, message.input);
                        entity.setData(PeakAttachmentTypes.STAMINA_BAR, message.staminaBar);
                    }
                }
            }
        });
    }

    @Override
    public Type<SyncPlayersMessage> type() {
        return PeakNetworking.SYNC_PLAYERS;
    }
}
