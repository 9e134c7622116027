// Stand-in: NeoForge's AttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.registries.*;

public abstract class AttachmentHolder implements IAttachmentHolder {
	private Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> type.defaultValue.apply(this)); }
	/**
	 * Null is stored here; NeoForge rejects a null value.
	 */
	public <T> T setData(AttachmentType<T> type, T value) { return (T) attachments.put(type, value); }
	public <T> T getExistingDataOrNull(AttachmentType<T> type) { return (T) attachments.get(type); }
	protected void saveAttachments(ValueOutput output) {
		ValueOutput child = output.child("neoforge:attachments");
		attachments.forEach((type, value) -> save(child, type, value));
	}
	private static <T> void save(ValueOutput output, AttachmentType<T> type, Object value) {
		ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
		if (type.serializer != null && id != null) output.child(id.toString()).store(type.serializer, (T) value);
	}
	protected void loadAttachments(ValueInput input) {
		input.child("neoforge:attachments").ifPresent(attachments -> NeoForgeRegistries.ATTACHMENT_TYPES.listElements().forEach(holder -> {
			AttachmentType<?> type = holder.value();
			if (type.serializer != null) attachments.child(holder.key().location().toString()).ifPresent(child -> load(child, type));
		}));
	}
	private <T> void load(ValueInput input, AttachmentType<T> type) { input.read(type.serializer).ifPresent(value -> attachments.put(type, value)); }
}
