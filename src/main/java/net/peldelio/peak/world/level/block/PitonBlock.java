/*
 * Defines a thin piton mounted on the side of a block, with FACING set to the face that was
 * clicked and one of four precomputed outlines chosen from it. Only side faces take a piton;
 * clicking the top or bottom of a block refuses placement.
 */
package net.peldelio.peak.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class PitonBlock extends Block {
    public static final MapCodec<PitonBlock> CODEC = simpleCodec(PitonBlock::new);
    public static final EnumProperty<Direction> FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Each box is 4/16 wide, 12/16 tall (y 2/16 to 14/16) and 6/16 deep, pressed against the wall
     * behind it: a north-facing piton hangs on a wall to its south, so NORTH_SHAPE runs from z
     * 10/16 to 1.
     */
    private static final VoxelShape NORTH_SHAPE = Shapes.box(6/16F, 2/16F, 10/16F, 10/16F, 14/16F, 1.0);
    private static final VoxelShape SOUTH_SHAPE = Shapes.box(6/16F, 2/16F, 0.0, 10/16F, 14/16F, 6/16F);
    private static final VoxelShape WEST_SHAPE = Shapes.box(10/16F, 2/16F, 6/16F, 1.0, 14/16F, 10/16F);
    private static final VoxelShape EAST_SHAPE = Shapes.box(0.0, 2/16F, 6/16F, 6/16F, 14/16F, 10/16F);

    public PitonBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends PitonBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // Returns null, which cancels placement, for an up or down face; otherwise FACING copies
        // the clicked face, so clicking a wall's east side gives EAST and EAST_SHAPE at x 0 to
        // 6/16, against the wall to the west.
        return context.getClickedFace().getAxis() == Direction.Axis.Y ? null : this.defaultBlockState().setValue(FACING, context.getClickedFace());
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        // FACING only takes horizontal values, so default covers just NORTH.
        return switch (state.getValue(FACING)) {
            case SOUTH -> SOUTH_SHAPE;
            case WEST -> WEST_SHAPE;
            case EAST -> EAST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }
}
