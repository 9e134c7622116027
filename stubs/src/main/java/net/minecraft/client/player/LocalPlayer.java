// Stand-in: Minecraft's LocalPlayer.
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
		input = new KeyboardInput(minecraft.options);
	}
	public void tick() { super.tick(); minecraft.getConnection().sendPlayerState(this); }
	public void aiStep() {
		input.tick();
		Vec2 movement = modifyInput(input.getMoveVector());
		xxa = movement.x;
		zza = movement.y;
		jumping = input.keyPresses.jump();
		setShiftKeyDown(input.keyPresses.shift());
		super.aiStep();
	}
	protected boolean isEffectiveAi() { return true; }
	private Vec2 modifyInput(Vec2 movement) {
		float scale = isUsingItem() ? 0.2F : 1.0F;
		// The sneak scale is fixed at 0.3 here; Minecraft reads the sneaking speed attribute.
		if (input.keyPresses.shift()) scale *= 0.3F;
		return new Vec2(movement.x * scale, movement.y * scale);
	}
}
