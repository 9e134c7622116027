// Stand-in: Minecraft's ItemBlockRenderTypes.
package net.minecraft.client.renderer;

import java.util.*;

import net.minecraft.client.renderer.chunk.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class ItemBlockRenderTypes {
	private static final Map<Block, ChunkSectionLayer> LAYERS = new HashMap<>();
	public static void setRenderLayer(Block block, ChunkSectionLayer layer) { LAYERS.put(block, layer); }
	public static ChunkSectionLayer getChunkRenderType(BlockState state) { return LAYERS.getOrDefault(state.getBlock(), ChunkSectionLayer.SOLID); }
}
