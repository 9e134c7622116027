// Stand-in: NeoForge's ItemEntityPickupEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.util.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.bus.api.*;

public abstract class ItemEntityPickupEvent extends Event {
	private Player player;
	private ItemEntity item;
	protected ItemEntityPickupEvent(Player player, ItemEntity item) { this.player = player; this.item = item; }
	public Player getPlayer() { return player; }
	public static class Pre extends ItemEntityPickupEvent {
		private TriState canPickup = TriState.DEFAULT;
		public Pre(Player player, ItemEntity item) { super(player, item); }
		public void setCanPickup(TriState canPickup) { this.canPickup = canPickup; }
		public TriState canPickup() { return this.canPickup; }
	}
}
