// Stand-in: Minecraft's CakeBlock.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.phys.*;

public class CakeBlock extends Block {
	public static final MapCodec<CakeBlock> CODEC = simpleCodec(CakeBlock::new);
	public static final IntegerProperty BITES = BlockStateProperties.BITES;
	public CakeBlock(BlockBehaviour.Properties properties) { super(properties); this.registerDefaultState(stateDefinition.any().setValue(BITES, 0)); }
	protected MapCodec<? extends CakeBlock> codec() { return CODEC; }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BITES); }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return eat(level, pos, state, player);
	}
	/**
	 * Unlike Minecraft, this stub awards no eat-cake stat, and eating the last slice emits no
	 * block-destroy game event.
	 */
	protected static InteractionResult eat(LevelAccessor level, BlockPos pos, BlockState state, Player player) {
		if (!player.canEat(false)) return InteractionResult.PASS;
		player.getFoodData().eat(2, 0.1F);
		int bites = state.getValue(BITES);
		level.gameEvent(player, GameEvent.EAT, pos);
		if (bites < 6) level.setBlock(pos, state.setValue(BITES, bites + 1), 3);
		else level.removeBlock(pos, false);
		return InteractionResult.SUCCESS;
	}
}
