// Stand-in: Minecraft's AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
	private int startTick = Integer.MIN_VALUE;
	public void start(int tickCount) { startTick = tickCount; }
	public void stop() { startTick = Integer.MIN_VALUE; }
	public void animateWhen(boolean condition, int tickCount) {
		if (condition) {
			if (!isStarted()) start(tickCount);
		} else {
			stop();
		}
	}
	public boolean isStarted() { return startTick != Integer.MIN_VALUE; }
	public float getTimeInMillis(float ageInTicks) { return (ageInTicks - startTick) * 50.0F; }
}
