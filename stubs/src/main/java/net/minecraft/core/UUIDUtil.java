// Stand-in: Minecraft's UUIDUtil.
package net.minecraft.core;

import com.mojang.serialization.*;

import io.netty.buffer.*;

import java.util.*;

import net.minecraft.network.codec.*;

public final class UUIDUtil {
	/**
	 * Encodes as a string here, while Minecraft's CODEC uses a four-int array.
	 */
	public static final Codec<UUID> CODEC = Codec.STRING.xmap(UUID::fromString, UUID::toString);
	public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.LONG, UUID::getMostSignificantBits, ByteBufCodecs.LONG, UUID::getLeastSignificantBits, UUID::new);
}
