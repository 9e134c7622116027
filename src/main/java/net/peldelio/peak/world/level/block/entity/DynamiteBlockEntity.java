/*
 * Holds the countdown for a dynamite block, which is lit by a nearby player and later explodes.
 * The countdown is saved and loaded under the key "fuse". On the server, each serverTick call
 * lights the block, counts the fuse down, or detonates it, depending on the LIT state and the
 * remaining fuse.
 */
package net.peldelio.peak.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.world.level.DynamiteDamageCalculator;
import net.peldelio.peak.world.level.block.DynamiteBlock;

public class DynamiteBlockEntity extends BlockEntity {
    /**
     * Remaining ticks once lit; it only decreases after LIT becomes true.
     */
    private int fuse = 80;

    public DynamiteBlockEntity(BlockPos worldPosition, BlockState blockState) {
        super(PeakBlockEntityTypes.DYNAMITE.get(), worldPosition, blockState);
    }

    @Override
    protected void saveAdditional(ValueOutput valueOutput) {
        super.saveAdditional(valueOutput);
        valueOutput.putInt("fuse", this.fuse);
    }

    @Override
    protected void loadAdditional(ValueInput valueInput) {
        super.loadAdditional(valueInput);
        // A save without the key restarts at the same 80 as a fresh entity.
        this.fuse = valueInput.getIntOr("fuse", 80);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, DynamiteBlockEntity dynamite) {
        // Client levels fall through, so all state changes happen server-side.
        if (level instanceof ServerLevel serverLevel) {
            // Unlit dynamite ignites once a non-creative, non-spectator player comes within 4 blocks
            if (!state.getValue(DynamiteBlock.LIT)) {
                if (serverLevel.players().stream().anyMatch(otherPlayer -> otherPlayer.distanceToSqr(pos.getCenter()) <= 16 && !otherPlayer.isCreative() && !otherPlayer.isSpectator())) {
                    serverLevel.setBlockAndUpdate(pos, state.setValue(DynamiteBlock.LIT, true));
                    serverLevel.playSound(null, pos, SoundEvents.TNT_PRIMED, SoundSource.BLOCKS);
                }
            } else if (dynamite.fuse > 0) {
                // With fuse 80, eighty lit calls bring it to 0 and the eighty-first detonates.
                dynamite.fuse--;
            } else {
                // Unlike ignition, creative players are included; 16 is squared distance, so 4
                // blocks.
                for (ServerPlayer player : serverLevel.players().stream().filter(otherPlayer -> otherPlayer.distanceToSqr(pos.getCenter()) <= 16 && !otherPlayer.isSpectator()).toList()) {
                    player.setData(PeakAttachmentTypes.EXPLOSION_TIMER, 20);
                }
                serverLevel.explode(null, null, new DynamiteDamageCalculator(), pos.getCenter(), 4, false, Level.ExplosionInteraction.BLOCK);
                // Removing the block ends its ticking, so detonation runs once.
                level.removeBlock(pos, false);
            }
        }
    }
}
