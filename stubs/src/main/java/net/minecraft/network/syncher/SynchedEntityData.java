// Stand-in: Minecraft's SynchedEntityData.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.network.*;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
	private Map<Integer, DataItem<?>> items;
	private SynchedEntityData(Map<Integer, DataItem<?>> items) { this.items = items; }
	/**
	 * No upper bound on ids here; Minecraft throws once an id passes 254.
	 */
	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> type = owner.getSuperclass(); type != null; type = type.getSuperclass()) {
			if (NEXT_IDS.containsKey(type)) {
				id = NEXT_IDS.get(type);
				break;
			}
		}
		id = Math.max(id, NEXT_IDS.getOrDefault(owner, 0));
		NEXT_IDS.put(owner, id + 1);
		return new EntityDataAccessor<>(id, serializer);
	}
	public <T> T get(EntityDataAccessor<T> accessor) { return ((DataItem<T>) items.get(accessor.id())).value; }
	/**
	 * Only stores the value; Minecraft also marks it dirty and notifies the entity on change.
	 */
	public <T> void set(EntityDataAccessor<T> accessor, T value) { ((DataItem<T>) items.get(accessor.id())).value = value; }
	public void write(RegistryFriendlyByteBuf buffer) {
		buffer.writeInt(items.size());
		items.forEach((id, item) -> {
			buffer.writeInt(id);
			item.write(buffer);
		});
	}
	public void read(RegistryFriendlyByteBuf buffer) { int size = buffer.readInt(); for (int i = 0; i < size; i++) items.get(buffer.readInt()).read(buffer); }
	private static class DataItem<T> {
		private EntityDataAccessor<T> accessor;
		private T value;
		DataItem(EntityDataAccessor<T> accessor, T value) { this.accessor = accessor; this.value = value; }
		void write(RegistryFriendlyByteBuf buffer) { this.accessor.serializer().codec().encode(buffer, this.value); }
		void read(RegistryFriendlyByteBuf buffer) { this.value = this.accessor.serializer().codec().decode(buffer); }
	}
	public static class Builder {
		private Map<Integer, DataItem<?>> items = new HashMap<>();
		public Builder(Object owner) {
		}
		public <T> Builder define(EntityDataAccessor<T> accessor, T value) { this.items.put(accessor.id(), new DataItem<>(accessor, value)); return this; }
		/**
		 * Gaps in ids pass here; Minecraft throws on an undefined id.
		 */
		public SynchedEntityData build() { return new SynchedEntityData(this.items); }
	}
}
