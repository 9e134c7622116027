// Stand-in: Minecraft's LeavesBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

/**
 * Lacks Minecraft's distance and persistent properties, so it never decays.
 */
public class LeavesBlock extends Block {
	public static final MapCodec<LeavesBlock> CODEC = simpleCodec(LeavesBlock::new);
	public LeavesBlock(BlockBehaviour.Properties properties) { super(properties); }
	protected MapCodec<? extends LeavesBlock> codec() { return CODEC; }
	protected VoxelShape getBlockSupportShape(BlockState state, BlockGetter level, BlockPos pos) { return Shapes.empty(); }
}
