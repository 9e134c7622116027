// Stand-in: Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.*;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public class ClientPacketListener {
	private Minecraft minecraft;
	private Connection connection;
	private MinecraftServer server;
	private ServerPlayer serverPlayer;
	private Map<UUID, PlayerInfo> playerInfo = new HashMap<>();
	public ClientPacketListener(Minecraft minecraft, Connection connection, MinecraftServer server, ServerPlayer serverPlayer) {
		this.minecraft = minecraft;
		this.connection = connection;
		this.server = server;
		this.serverPlayer = serverPlayer;
	}
	public PlayerInfo getPlayerInfo(UUID uuid) { return playerInfo.get(uuid); }
	public void sendPayload(CustomPacketPayload payload) {
		RegistryFriendlyByteBuf buffer = MinecraftServer.encodePayload(payload, minecraft.level.registryAccess());
		ResourceLocation id = payload.type().id();
		connection.sendToServer(() -> server.handleServerPayload(id, buffer));
	}
	public void sendPlayerState(LocalPlayer player) {
		double x = player.getX(), y = player.getY(), z = player.getZ();
		float yRot = player.getYRot(), xRot = player.getXRot(), bodyRot = player.yBodyRot;
		boolean onGround = player.onGround(), shift = player.input.keyPresses.shift(), sprint = player.input.keyPresses.sprint();
		int selected = player.getInventory().getSelectedSlot();
		// Copies position, rotation, input flags and slot straight onto the server player;
		// Minecraft sends movement packets that the server checks before applying them.
		connection.sendToServer(() -> {
			double dy = y - serverPlayer.getY();
			serverPlayer.setPos(x, y, z);
			serverPlayer.setYRot(yRot);
			serverPlayer.setXRot(xRot);
			serverPlayer.setYBodyRot(bodyRot);
			serverPlayer.setOnGround(onGround);
			serverPlayer.setShiftKeyDown(shift);
			serverPlayer.setSprinting(sprint);
			serverPlayer.getInventory().setSelectedSlot(selected);
			serverPlayer.checkFallDamage(dy, onGround);
		});
	}
	public void sendUseItem(HitResult hitResult) {
		UUID target = hitResult instanceof EntityHitResult entityHit ? entityHit.getEntity().getUUID() : null;
		BlockHitResult blockHit = hitResult instanceof BlockHitResult hit && hit.getType() == HitResult.Type.BLOCK ? hit : null;
		// Runs Minecraft's client-side use loop on the server instead: per hand, entity
		// interaction, then use on the block, then plain use, stopping at the first consumed
		// action or a failed block use.
		connection.sendToServer(() -> {
			ServerPlayer player = serverPlayer;
			for (InteractionHand hand : InteractionHand.values()) {
				ItemStack stack = player.getItemInHand(hand);
				Entity entity = target == null ? null : player.level().getEntity(target);
				if (entity != null && player.interactOn(entity, hand).consumesAction()) return;
				if (blockHit != null) {
					InteractionResult result = player.gameMode.useItemOn(player, player.level(), stack, hand, blockHit);
					if (result.consumesAction() || result == InteractionResult.FAIL) return;
				}
				if (!stack.isEmpty() && player.gameMode.useItem(player, player.level(), stack, hand).consumesAction()) return;
			}
		});
	}
	public void sendReleaseUsingItem() { connection.sendToServer(serverPlayer::releaseUsingItem); }
	public void handlePayload(ResourceLocation id, RegistryFriendlyByteBuf buffer) {
		MinecraftServer.handlePayload(id, buffer, minecraft.level.registryAccess(), PacketFlow.CLIENTBOUND, minecraft.player);
	}
	public void handleRemoveEntity(UUID uuid) {
		Entity entity = minecraft.level.getEntity(uuid);
		if (entity != null && entity != minecraft.player) minecraft.level.removeEntity(entity);
	}
	/**
	 * One buffer carries type, position, rotations, ground flag, player name, entity data, then
	 * player mode, 36 stacks, offhand and slot, then the used hand, all read in this order;
	 * Minecraft splits these over separate packets.
	 */
	public void handleEntityChanges(UUID uuid, RegistryFriendlyByteBuf encoded) {
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(minecraft.level.registryAccess());
		buffer.writeBytes(encoded, encoded.readerIndex(), encoded.readableBytes());
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.STREAM_CODEC.decode(buffer));
		double x = buffer.readDouble(), y = buffer.readDouble(), z = buffer.readDouble();
		float yRot = buffer.readFloat(), xRot = buffer.readFloat(), headRot = buffer.readFloat(), bodyRot = buffer.readFloat();
		boolean onGround = buffer.readBoolean();
		String name = type == EntityType.PLAYER ? FriendlyByteBuf.readUtf(buffer) : null;
		Entity entity = minecraft.level.getEntity(uuid);
		if (entity == null && type == EntityType.PLAYER) {
			RemotePlayer player = new RemotePlayer(minecraft.level, new GameProfile(uuid, name));
			minecraft.level.addPlayer(player);
			entity = player;
		} else if (entity == null) {
			entity = type.create(minecraft.level, EntitySpawnReason.LOAD);
			if (entity == null) return;
			entity.setUUID(uuid);
			minecraft.level.addFreshEntity(entity);
		}
		entity.getEntityData().read(buffer);
		if (entity instanceof AbstractClientPlayer player) {
			playerInfo.computeIfAbsent(uuid, id -> new PlayerInfo(new GameProfile(id, name)));
			player.gameType = GameType.values()[buffer.readInt()];
			for (int i = 0; i < 36; i++) player.getInventory().setItem(i, ItemStack.OPTIONAL_STREAM_CODEC.decode(buffer));
			player.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.OPTIONAL_STREAM_CODEC.decode(buffer));
			int selected = buffer.readInt();
			if (player != minecraft.player) player.getInventory().setSelectedSlot(selected);
		}
		if (entity instanceof net.minecraft.world.entity.LivingEntity living) {
			int hand = buffer.readInt();
			living.stopUsingItem();
			if (hand >= 0) living.startUsingItem(InteractionHand.values()[hand]);
		}
		if (entity != minecraft.player) {
			entity.setPos(x, y, z);
			entity.setYRot(yRot);
			entity.setXRot(xRot);
			entity.setYHeadRot(headRot);
			entity.setYBodyRot(bodyRot);
			entity.setOnGround(onGround);
		}
	}
	public <T> void handleAttachment(UUID uuid, AttachmentType<T> type, RegistryFriendlyByteBuf encoded) {
		Entity entity = minecraft.level.getEntity(uuid);
		if (entity == null) return;
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(minecraft.level.registryAccess());
		buffer.writeBytes(encoded, encoded.readerIndex(), encoded.readableBytes());
		entity.setData(type, ((StreamCodec<RegistryFriendlyByteBuf, T>) type.syncCodec()).decode(buffer));
	}
}
