// Stand-in: Minecraft's KeyboardInput.
package net.minecraft.client.player;

import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

public class KeyboardInput extends ClientInput {
	private Options options;
	public KeyboardInput(Options options) { this.options = options; }
	public void tick() {
		keyPresses = new Input(options.keyUp.isDown(), options.keyDown.isDown(), options.keyLeft.isDown(), options.keyRight.isDown(), options.keyJump.isDown(), options.keyShift.isDown(), options.keySprint.isDown());
		float forward = (keyPresses.forward() ? 1 : 0) - (keyPresses.backward() ? 1 : 0);
		float left = (keyPresses.left() ? 1 : 0) - (keyPresses.right() ? 1 : 0);
		moveVector = new Vec2(left, forward);
	}
}
