// Stand-in: Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public abstract class AbstractClientPlayer extends Player {
	public GameType gameType = GameType.DEFAULT_MODE;
	public AbstractClientPlayer(ClientLevel level, GameProfile gameProfile) { super(level, gameProfile); }
	public GameType gameMode() { return gameType; }
	public void tick() { super.tick(); }
	public PlayerSkin getSkin() {
		PlayerInfo info = Minecraft.getInstance().getConnection().getPlayerInfo(getUUID());
		// Missing info builds a fresh PlayerInfo; Minecraft uses the UUID's default skin.
		return (info != null ? info : new PlayerInfo(getGameProfile())).getSkin();
	}
}
