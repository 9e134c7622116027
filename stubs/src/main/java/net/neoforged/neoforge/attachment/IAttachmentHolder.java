// Stand-in: NeoForge's IAttachmentHolder.
package net.neoforged.neoforge.attachment;

import java.util.function.*;

public interface IAttachmentHolder {
	<T> T getData(AttachmentType<T> type);
	default <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }
	<T> T setData(AttachmentType<T> type, T value);
	default <T> T setData(Supplier<AttachmentType<T>> type, T value) { return setData(type.get(), value); }
	<T> T getExistingDataOrNull(AttachmentType<T> type);
	default <T> T getExistingDataOrNull(Supplier<AttachmentType<T>> type) { return getExistingDataOrNull(type.get()); }
	default void syncData(AttachmentType<?> type) {
	}
	default void syncData(Supplier<? extends AttachmentType<?>> type) { syncData(type.get()); }
}
