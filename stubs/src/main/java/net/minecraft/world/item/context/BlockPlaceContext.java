// Stand-in: Minecraft's BlockPlaceContext.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), new net.minecraft.world.phys.BlockHitResult(context.getClickLocation(), context.getClickedFace(), context.getClickedPos(), false));
	}
	/**
	 * This always gives the adjacent block, whereas Minecraft returns the clicked position when
	 * that block can be replaced.
	 */
	public BlockPos getClickedPos() { return super.getClickedPos().relative(getClickedFace()); }
}
