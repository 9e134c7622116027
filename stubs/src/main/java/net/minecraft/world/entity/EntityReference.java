// Stand-in: Minecraft's EntityReference.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.level.*;

public final class EntityReference<T extends Entity> {
	private UUID uuid;
	public EntityReference(UUID uuid) { this.uuid = uuid; }
	public static <T extends Entity> EntityReference<T> of(T entity) { return new EntityReference<>(entity.getUUID()); }
	public UUID getUUID() { return uuid; }
	public T getEntity(Level level, Class<T> type) { Entity entity = level.getEntity(uuid); return type.isInstance(entity) ? (T) entity : null; }
}
