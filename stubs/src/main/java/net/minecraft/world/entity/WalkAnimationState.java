// Stand-in: Minecraft's WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speed;
	/**
	 * Ignores positionScale and tracks no position.
	 */
	public void update(float movementSpeed, float multiplier, float positionScale) {
		speed += (Math.min(movementSpeed * 4.0F, 1.0F) - speed) * multiplier;
	}
	public float speed() { return speed; }
}
