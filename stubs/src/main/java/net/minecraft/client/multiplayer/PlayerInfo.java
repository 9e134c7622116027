// Stand-in: Minecraft's PlayerInfo.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.*;

import net.minecraft.client.resources.*;
import net.minecraft.resources.*;

public class PlayerInfo {
	private PlayerSkin skin;
	public PlayerInfo(GameProfile profile) {
		// Picks only steve or alex by UUID hash parity; Minecraft also fetches profile skins.
		boolean slim = (profile.getId().hashCode() & 1) == 1;
		skin = new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/" + (slim ? "slim/alex" : "wide/steve") + ".png"), slim ? PlayerSkin.Model.SLIM : PlayerSkin.Model.WIDE);
	}
	public PlayerSkin getSkin() { return skin; }
}
