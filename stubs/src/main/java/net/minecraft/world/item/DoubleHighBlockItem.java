// Stand-in: Minecraft's DoubleHighBlockItem.
package net.minecraft.world.item;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class DoubleHighBlockItem extends BlockItem {
	public DoubleHighBlockItem(Block block, Item.Properties properties) { super(block, properties); }
	protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
		return context.getLevel().getBlockState(context.getClickedPos().above()).isAir() && super.placeBlock(context, state);
	}
}
