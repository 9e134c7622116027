// Stand-in: NeoForge's PlayerInteractEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends PlayerEvent {
	private InteractionHand hand;
	protected PlayerInteractEvent(Player player, InteractionHand hand) { super(player); this.hand = hand; }
	public InteractionHand getHand() { return hand; }
	public ItemStack getItemStack() { return getEntity().getItemInHand(hand); }
	public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
		private Entity target;
		private InteractionResult cancellationResult = InteractionResult.PASS;
		public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand); this.target = target; }
		public Entity getTarget() { return this.target; }
		public InteractionResult getCancellationResult() { return this.cancellationResult; }
		public void setCancellationResult(InteractionResult result) { this.cancellationResult = result; }
	}
}
