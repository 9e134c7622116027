// Stand-in for Minecraft's WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
	private float speed;
	private float position;

	public void update(float movementSpeed, float multiplier, float positionScale) {
		this.speed += (Math.min(movementSpeed * 4.0F, 1.0F) - this.speed) * multiplier;
		this.position += this.speed * positionScale;
	}

	public float speed() { return this.speed; }
	public float position() { return this.position; }
}
