// Stand-in: Minecraft's BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
	private Block block;
	public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
	public Block getBlock() { return block; }
	public InteractionResult useOn(UseOnContext context) {
		BlockPlaceContext placeContext = new BlockPlaceContext(context);
		BlockPos pos = placeContext.getClickedPos();
		Level level = context.getLevel();
		// Checks only that the spot is replaceable, not that the state can survive there or is
		// unobstructed by entities, as Minecraft does.
		if (!level.getBlockState(pos).canBeReplaced()) return InteractionResult.FAIL;
		BlockState state = block.getStateForPlacement(placeContext);
		if (state == null || !level.setBlock(pos, state, 11)) return InteractionResult.FAIL;
		block.setPlacedBy(level, pos, state, context.getPlayer(), context.getItemInHand());
		context.getItemInHand().consume(1, context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
