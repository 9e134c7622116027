// Stand-in: NeoForge's RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import java.util.*;

import net.minecraft.client.color.block.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
	public static class Block extends RegisterColorHandlersEvent {
		public static final Map<net.minecraft.world.level.block.Block, BlockColor> COLORS = new HashMap<>();
		/**
		 * Writes a static map, not NeoForge's BlockColors instance.
		 */
		public void register(BlockColor blockColor, net.minecraft.world.level.block.Block... blocks) { for (var block : blocks) COLORS.put(block, blockColor); }
	}
}
