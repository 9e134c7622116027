// Stand-in: Minecraft's GameType.
package net.minecraft.world.level;

import com.mojang.serialization.*;

import io.netty.buffer.*;

import net.minecraft.network.codec.*;
import net.minecraft.util.*;

public enum GameType implements StringRepresentable {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
	public static final GameType DEFAULT_MODE = SURVIVAL;
	public static final Codec<GameType> CODEC = StringRepresentable.fromEnum(GameType::values);
	public static final StreamCodec<ByteBuf, GameType> STREAM_CODEC = ByteBufCodecs.VAR_INT.map(i -> values()[i], GameType::ordinal);
	public boolean isCreative() { return this == CREATIVE; }
	public String getSerializedName() { return name().toLowerCase(); }
}
