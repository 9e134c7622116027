// Stand-in: Minecraft's RemotePlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;

import net.minecraft.client.multiplayer.*;

public class RemotePlayer extends AbstractClientPlayer {
	public RemotePlayer(ClientLevel level, GameProfile gameProfile) { super(level, gameProfile); }
}
