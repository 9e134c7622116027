// Stand-in: Minecraft's LevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;

public interface LevelAccessor extends LevelReader {
	boolean setBlock(BlockPos pos, BlockState state, int flags);
	boolean removeBlock(BlockPos pos, boolean isMoving);
	void gameEvent(Entity entity, Holder<GameEvent> event, BlockPos pos);
}
