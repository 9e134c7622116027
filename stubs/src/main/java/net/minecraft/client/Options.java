// Stand-in: Minecraft's Options.
package net.minecraft.client;

public class Options {
	public final KeyMapping keyUp = new KeyMapping("key.forward", "W");
	public final KeyMapping keyLeft = new KeyMapping("key.left", "A");
	public final KeyMapping keyDown = new KeyMapping("key.back", "S");
	public final KeyMapping keyRight = new KeyMapping("key.right", "D");
	public final KeyMapping keyJump = new KeyMapping("key.jump", "Space");
	public final KeyMapping keyShift = new KeyMapping("key.sneak", "Left Shift");
	public final KeyMapping keySprint = new KeyMapping("key.sprint", "Left Control");
	public final KeyMapping keyInventory = new KeyMapping("key.inventory", "E");
	public final KeyMapping keySwapOffhand = new KeyMapping("key.swapOffhand", "F");
	public final KeyMapping keyUse = new KeyMapping("key.use", "Right Button");
	public final KeyMapping keyTogglePerspective = new KeyMapping("key.togglePerspective", "F5");
	public final KeyMapping keySmoothCamera = new KeyMapping("key.smoothCamera", "None");
	public final KeyMapping[] keyHotbarSlots = new KeyMapping[9];
	public boolean hideGui;
	public Options() { for (int i = 0; i < 9; i++) keyHotbarSlots[i] = new KeyMapping("key.hotbar." + (i + 1), String.valueOf(i + 1)); }
}
