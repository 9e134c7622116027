// Stand-in: NeoForge's ClientPacketDistributor.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;

public final class ClientPacketDistributor {
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		Minecraft.getInstance().getConnection().sendPayload(payload);
		for (CustomPacketPayload other : payloads) Minecraft.getInstance().getConnection().sendPayload(other);
	}
}
