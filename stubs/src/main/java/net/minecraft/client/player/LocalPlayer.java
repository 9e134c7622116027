// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.world.phys.*;

public class LocalPlayer extends AbstractClientPlayer {
	public ClientInput input;
	protected final Minecraft minecraft;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
		this.minecraft = minecraft;
		this.input = new KeyboardInput(minecraft.options);
	}

	public void tick() { super.tick(); this.minecraft.getConnection().sendPlayerState(this); }

	public void aiStep() {
		this.input.tick();
		Vec2 movement = modifyInput(this.input.getMoveVector());
		this.xxa = movement.x;
		this.zza = movement.y;
		this.jumping = this.input.keyPresses.jump();
		setShiftKeyDown(this.input.keyPresses.shift());
		super.aiStep();
	}

	protected boolean isEffectiveAi() { return true; }

	private Vec2 modifyInput(Vec2 movement) {
		float scale = isUsingItem() ? 0.2F : 1.0F;
		if (this.input.keyPresses.shift()) scale *= 0.3F;
		return new Vec2(movement.x * scale, movement.y * scale);
	}
}
