// Stand-in: Minecraft's ServerEntity.
package net.minecraft.server.level;

import net.minecraft.world.entity.*;

public class ServerEntity {
	private ServerLevel level;
	private Entity entity;
	public ServerEntity(ServerLevel level, Entity entity) { this.level = level; this.entity = entity; }
	/**
	 * Sends the full state on every call, while vanilla sends only changes.
	 */
	public void sendChanges() { level.getServer().sendEntityChanges(entity); }
}
