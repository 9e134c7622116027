/*
 * Handles a client's lunge request while climbing: the server checks climbing state, stamina and
 * that no lunge is under way, spends stamina, and stores in MOVEMENT_LUNGE a vector built from the
 * stored input and the player's nearest horizontal facing.
 */
package net.peldelio.peak.network;

import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.peldelio.peak.attachments.PeakAttachmentTypes;

public record LungeMessage(boolean lunging) implements CustomPacketPayload {
    public static final StreamCodec<RegistryFriendlyByteBuf, LungeMessage> CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            LungeMessage::lunging,
            LungeMessage::new
    );

    public static void handle(LungeMessage message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            switch (context.flow()) {
                case SERVERBOUND -> {
                    // A lunge counts as under way while MOVEMENT_LUNGE is longer than 0.05, so a
                    // new request is dropped until that vector's length is 0.05 or less.
                    if (context.player() instanceof ServerPlayer player && player.getData(PeakAttachmentTypes.CLIMBING) && player.getData(PeakAttachmentTypes.STAMINA_BAR).hasStamina(player, true) && player.getData(PeakAttachmentTypes.MOVEMENT_LUNGE).length() <= 0.05) {
                        player.getData(PeakAttachmentTypes.STAMINA_BAR).useStamina(player, 0.15f, true);
                        Vec2 movement = player.getData(PeakAttachmentTypes.INPUT);
                        // Facing east with input x = 1 and y = 0.4, forward is 0.2 and side is
                        // 0.5, so the vector is (0.2, 0.2, -0.5); facing along Z, the X and Z
                        // roles swap.
                        double forward = Math.abs(movement.x * 0.2);
                        double side = movement.x * 0.5;
                        player.setData(PeakAttachmentTypes.MOVEMENT_LUNGE, new Vec3(
                                        getNearestViewDirection(player).getAxis() == Direction.Axis.X ? getNearestViewDirection(player).getStepX() * forward : getNearestViewDirection(player).getStepZ() * side,
                                        movement.y * 0.5,
                                        getNearestViewDirection(player).getAxis() == Direction.Axis.Z ? getNearestViewDirection(player).getStepZ() * forward : -getNearestViewDirection(player).getStepX() * side
                                )
                        );
                    }
                }
            }
        });
    }

    /**
     * Passes a pitch of zero, so the view vector stays horizontal and only the yaw decides it.
     */
    private static Vec3 getViewVector(float partial, Player player) {
        return player.calculateViewVector(0.0F, player.getViewYRot(partial));
    }

    /**
     * Snaps the horizontal view to one of the four horizontal directions, so the lunge follows a
     * block axis.
     */
    private static Direction getNearestViewDirection(Player player) {
        return Direction.getApproximateNearest(getViewVector(1.0f, player));
    }

    @Override
    public Type<LungeMessage> type() {
        return PeakNetworking.LUNGE;
    }
}
