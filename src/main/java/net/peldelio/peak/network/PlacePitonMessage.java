/*
 * Lets a client ask the server to place a piton block state at a position; the server checks
 * reach, the target block and the inventory, then places the block, plays its place sound, takes
 * one piton item and starts the placing cooldown.
 */
package net.peldelio.peak.network;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.world.level.block.PeakBlocks;

public record PlacePitonMessage(BlockState state, BlockPos pos) implements CustomPacketPayload {
    public static final StreamCodec<RegistryFriendlyByteBuf, PlacePitonMessage> CODEC = StreamCodec.composite(
            ByteBufCodecs.fromCodec(BlockState.CODEC),
            PlacePitonMessage::state,
            BlockPos.STREAM_CODEC,
            PlacePitonMessage::pos,
            PlacePitonMessage::new
    );

    public static void handle(PlacePitonMessage message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            switch (context.flow()) {
                case SERVERBOUND -> {
                    // Every condition must hold: the sent state is a piton state, the position
                    // lies within the player's interaction range plus one block, the current block
                    // is replaceable and the inventory holds some piton item; otherwise nothing
                    // happens.
                    if (context.player() instanceof ServerPlayer player && message.state.is(PeakBlocks.PITON) && player.canInteractWithBlock(message.pos, 1) && player.level().getBlockState(message.pos).canBeReplaced() && player.getInventory().contains(stack -> stack.is(PeakBlocks.PITON.asItem()))) {
                        player.level().setBlockAndUpdate(message.pos, message.state);
                        SoundType soundType = message.state.getSoundType(player.level(), message.pos, player);
                        // A null player argument plays the sound to all nearby players, the placer
                        // included.
                        player.level().playSound(null, message.pos, soundType.getPlaceSound(), SoundSource.BLOCKS, soundType.getVolume(), soundType.getPitch());
                        List<ItemStack> stacks = player.getInventory().getNonEquipmentItems().stream().filter(stack -> stack.is(PeakBlocks.PITON.asItem())).toList();
                        // Takes one item from the last matching stack in non-equipment slot order;
                        // the emptiness guard covers the case where that list holds no piton.
                        if (!stacks.isEmpty()) stacks.getLast().consume(1, player);
                        player.setData(PeakAttachmentTypes.PLACE_PITON_COOLDOWN, 10);
                    }
                }
            }
        });
    }

    @Override
    public Type<PlacePitonMessage> type() {
        return PeakNetworking.PLACE_PITON;
    }
}
