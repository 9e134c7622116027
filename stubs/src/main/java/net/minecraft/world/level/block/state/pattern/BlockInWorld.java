// Stand-in: Minecraft's BlockInWorld.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class BlockInWorld {
	private LevelReader level;
	private BlockPos pos;
	/**
	 * Ignores loadChunks; Minecraft's version caches the state.
	 */
	public BlockInWorld(LevelReader level, BlockPos pos, boolean loadChunks) { this.level = level; this.pos = pos; }
	public BlockState getState() { return level.getBlockState(pos); }
}
