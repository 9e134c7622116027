// Stand-in: NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class PlayerEvent extends LivingEvent {
	protected PlayerEvent(Player player) { super(player); }
	public Player getEntity() { return (Player) super.getEntity(); }
}
