// Stand-in: NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;

public final class PacketDistributor {
	/**
	 * Payloads go out one by one; NeoForge bundles several together.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		player.getServer().sendPayload(player, payload);
		for (CustomPacketPayload other : payloads) player.getServer().sendPayload(player, other);
	}
	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		for (ServerPlayer player : level.players()) sendToPlayer(player, payload, payloads);
	}
}
