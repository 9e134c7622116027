// Stand-in: Minecraft's CriteriaTriggers.
package net.minecraft.advancements;

import net.minecraft.server.level.*;
import net.minecraft.world.item.*;

public final class CriteriaTriggers {
	public static final ConsumeItemTrigger CONSUME_ITEM = new ConsumeItemTrigger();
	public static class ConsumeItemTrigger {
		/**
		 * Does nothing here, unlike the game, which checks advancement criteria.
		 */
		public void trigger(ServerPlayer player, ItemStack stack) {
		}
	}
}
