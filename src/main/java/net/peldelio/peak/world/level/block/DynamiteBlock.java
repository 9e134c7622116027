/*
 * Block with a LIT boolean state and a thin post-shaped outline, backed by a block entity that
 * ticks only on the server. When a non-spectator player breaks it on the server, players within 4
 * blocks get an explosion-timer attachment set to 20. A terrain-breaking explosion then goes off
 * at the block's center, and the position is cleared.
 */
package net.peldelio.peak.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.peldelio.peak.attachments.PeakAttachmentTypes;
import net.peldelio.peak.world.level.DynamiteDamageCalculator;
import net.peldelio.peak.world.level.block.entity.DynamiteBlockEntity;
import net.peldelio.peak.world.level.block.entity.PeakBlockEntityTypes;

import org.jetbrains.annotations.Nullable;

public class DynamiteBlock extends BaseEntityBlock {
    public static final MapCodec<DynamiteBlock> CODEC = simpleCodec(DynamiteBlock::new);
    /**
     * Registered as the only state property and defaulted to false in the constructor.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    /**
     * Coordinates are in block units: x and z span 5/16 to 11/16, a 6/16-wide centered column, and
     * y spans 0 to 15/16.
     */
    private static final VoxelShape SHAPE = Shapes.box(5/16F, 0.0, 5/16F, 11/16F, 15/16F, 11/16F);

    public DynamiteBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected MapCodec<? extends DynamiteBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Runs after the base destroy logic, so normal break handling happens before the explosion.
     */
    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack stack) {
        super.playerDestroy(level, player, pos, state, blockEntity, stack);
        // Client-side calls and spectators skip the explosion entirely.
        if (player instanceof ServerPlayer serverPlayer && !player.isSpectator()) {
            // A squared distance of 16 or less means within 4 blocks of the block's center, and
            // spectators are excluded.
            for (ServerPlayer nearby : serverPlayer.level().players().stream().filter(otherPlayer -> otherPlayer.distanceToSqr(pos.getCenter()) <= 16 && !otherPlayer.isSpectator()).toList()) {
                nearby.setData(PeakAttachmentTypes.EXPLOSION_TIMER, 20);
            }
            // Passes no source entity and no damage source, and leaves damage and block handling
            // to DynamiteDamageCalculator. Radius is 4, no fire is placed, and BLOCK interaction
            // lets the blast break terrain.
            serverPlayer.level().explode(null, null, new DynamiteDamageCalculator(), pos.getCenter(), 4, false, Level.ExplosionInteraction.BLOCK);
            // Removes whatever is left at the position, without the moving-block flag.
            level.removeBlock(pos, false);
        }
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DynamiteBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // On the client no ticker is returned. On the server a ticker is only produced when the
        // type matches the DYNAMITE block-entity type, and it forwards each tick to
        // DynamiteBlockEntity.serverTick.
        return level.isClientSide ? null : createTickerHelper(blockEntityType, PeakBlockEntityTypes.DYNAMITE.get(), (tickLevel, tickPos, tickState, tickEntity) -> DynamiteBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity));
    }
}
