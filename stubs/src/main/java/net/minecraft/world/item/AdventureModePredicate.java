// Stand-in: Minecraft's AdventureModePredicate.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.pattern.*;

public record AdventureModePredicate(Set<Block> blocks) {
	public boolean test(BlockInWorld block) { return blocks.contains(block.getState().getBlock()); }
}
