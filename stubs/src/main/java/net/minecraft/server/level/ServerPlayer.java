// Stand-in: Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.*;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final ServerPlayerGameMode gameMode;
	public final List<Component> messages = new ArrayList<>();
	private MinecraftServer server;
	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
		this.server = server;
		gameMode = new ServerPlayerGameMode(this);
	}
	public ServerLevel level() { return (ServerLevel) super.level(); }
	public MinecraftServer getServer() { return server; }
	public GameType gameMode() { return gameMode.getGameModeForPlayer(); }
	/**
	 * Only records the mode, while vanilla also updates the player's abilities and tells the
	 * client.
	 */
	public boolean setGameMode(GameType gameType) { return gameMode.changeGameModeForPlayer(gameType); }
	public void teleportTo(double x, double y, double z) { super.teleportTo(x, y, z); server.sendTeleport(this); }
	public boolean teleportTo(ServerLevel level, double x, double y, double z, java.util.Set<net.minecraft.world.entity.Relative> relatives, float yRot, float xRot, boolean setCamera) {
		super.teleportTo(level, x, y, z, relatives, yRot, xRot, setCamera);
		server.sendTeleport(this);
		return true;
	}
	public void sendSystemMessage(Component message, boolean overlay) { messages.add(message); server.sendMessage(this, message, overlay); }
	public void displayClientMessage(Component message, boolean overlay) { sendSystemMessage(message, overlay); }
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		output.store("playerGameType", GameType.CODEC, gameMode());
		if (gameMode.getPreviousGameModeForPlayer() != null) output.store("previousPlayerGameType", GameType.CODEC, gameMode.getPreviousGameModeForPlayer());
	}
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		input.read("previousPlayerGameType", GameType.CODEC).ifPresent(this::setGameMode);
		input.read("playerGameType", GameType.CODEC).ifPresent(this::setGameMode);
	}
}
