// Stand-in: Minecraft's EntityDataSerializers.
package net.minecraft.network.syncher;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.codec.*;

public final class EntityDataSerializers {
	public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.forValueType(ByteBufCodecs.BOOL);
	public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = EntityDataSerializer.forValueType(ByteBufCodecs.optional(UUIDUtil.STREAM_CODEC));
}
