/*
 * Defines a two-block statue that faces the player who placed it. Used by a living player on the
 * server, it revives every dead player in that level, moves them in front of it, then marks both
 * halves broken so it can't be used again. Placement needs free space above, the upper half is
 * added right after placement, and breaking either half removes the other. The mossy variant also
 * names the biome chosen by the config, even once it is spent.
 */
package net.peldelio.peak.world.level.block;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.peldelio.peak.Config;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.core.particles.PeakParticleTypes;

import org.jetbrains.annotations.Nullable;

public class AncientStatueBlock extends Block {
    public static final MapCodec<AncientStatueBlock> CODEC = simpleCodec(AncientStatueBlock::new);
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    /**
     * Set on both halves together once the statue has revived anyone.
     */
    public static final BooleanProperty BROKEN = BooleanProperty.create("broken");

    public AncientStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Default is an unbroken lower half facing north; placement overrides FACING.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(HALF, DoubleBlockHalf.LOWER).setValue(BROKEN, false));
    }

    @Override
    protected MapCodec<? extends AncientStatueBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HALF, BROKEN);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // Returns null, which cancels placement, when the block above can't be replaced; otherwise
        // the statue faces opposite the placer's horizontal look, that is, toward the placer.
        return context.getLevel().getBlockState(context.getClickedPos().above()).canBeReplaced() ? this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()) : null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Flag 3 updates neighbours and sends the change to clients; the upper half copies FACING
        // and BROKEN from the placed lower state.
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Finds the partner half from this half's HALF value and removes it only if it is still
        // this block, so an unrelated block in that spot stays.
        BlockPos other = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos.above() : pos.below();
        if (level.getBlockState(other).is(this)) level.removeBlock(other, false);
        return state;
    }

    // Revives every dead scout at the statue, once; the mossy statue also names its biome
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Comparing against the registered mossy block tells it apart from other statues of this
        // class; this runs before the checks below, so a broken statue still shows the biome.
        if (this == PeakBlocks.MOSSY_ANCIENT_STATUE.get()) {
            player.displayClientMessage(Component.translatable(Config.isMesa() ? "peakBiome.mesa" : "peakBiome.alpine"), true);
        }
        // Passes if the statue is broken, if the user is dead themselves (DEATH_TIMER not -1), or
        // on the client; only the server revives.
        if (state.getValue(BROKEN) || player.getData(PeakAttachmentTypes.DEATH_TIMER) != -1 || !(level instanceof ServerLevel serverLevel)) {
            return InteractionResult.PASS;
        }
        // Picks players in this level whose DEATH_TIMER is 0 or more; with timers -1, 0 and 40,
        // the last two are picked.
        List<ServerPlayer> dead = serverLevel.players().stream().filter(other -> other.getData(PeakAttachmentTypes.DEATH_TIMER) >= 0).toList();
        // With nobody dead, the statue stays unbroken so it can be used later.
        if (dead.isEmpty()) {
            return InteractionResult.PASS;
        }
        // Works from the lower half whichever half was clicked; front is the block beside the base
        // in the FACING direction, the side that faced the placer.
        BlockPos lower = state.getValue(HALF) == DoubleBlockHalf.LOWER ? pos : pos.below();
        BlockPos front = lower.relative(state.getValue(FACING));
        for (ServerPlayer scout : dead) {
            // Each dead player is revived through the StaminaBar in their attachment, then moved
            // onto the centre of the front block at its floor height.
            scout.getData(PeakAttachmentTypes.STAMINA_BAR).revive(scout);
            scout.teleportTo(front.getX() + 0.5, front.getY(), front.getZ() + 0.5);
        }
        // Sends 20 revive particles spread 0.5 × 1 × 0.5 around a point one block above the front
        // block's centre, at speed 0.1.
        serverLevel.sendParticles(PeakParticleTypes.REVIVE.get(), front.getX() + 0.5, front.getY() + 1, front.getZ() + 0.5, 20, 0.5, 1, 0.5, 0.1);
        // Re-reads each half so that only BROKEN changes and FACING and HALF keep their values.
        level.setBlock(lower, level.getBlockState(lower).setValue(BROKEN, true), 3);
        level.setBlock(lower.above(), level.getBlockState(lower.above()).setValue(BROKEN, true), 3);
        return InteractionResult.SUCCESS_SERVER;
    }
}
