// Stand-in: Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

import net.minecraft.core.*;

public record GameEvent(String name) {
	public static final Holder<GameEvent> EAT = Holder.direct(new GameEvent("eat"));
	public static final Holder<GameEvent> DRINK = Holder.direct(new GameEvent("drink"));
	public static final Holder<GameEvent> BLOCK_DESTROY = Holder.direct(new GameEvent("block_destroy"));
}
