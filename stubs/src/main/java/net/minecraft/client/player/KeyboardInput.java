// Stand-in for Minecraft's KeyboardInput.
package net.minecraft.client.player;

import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public class KeyboardInput extends ClientInput {
	private final Options options;
	public KeyboardInput(Options options) { this.options = options; }

	public void tick() {
		this.keyPresses = new Input(this.options.keyUp.isDown(), this.options.keyDown.isDown(), this.options.keyLeft.isDown(), this.options.keyRight.isDown(), this.options.keyJump.isDown(), this.options.keyShift.isDown(), this.options.keySprint.isDown());
		float forward = (this.keyPresses.forward() ? 1 : 0) - (this.keyPresses.backward() ? 1 : 0);
		float left = (this.keyPresses.left() ? 1 : 0) - (this.keyPresses.right() ? 1 : 0);
		this.moveVector = new Vec2(left, forward);
	}
}
