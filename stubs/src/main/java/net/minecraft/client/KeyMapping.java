// Stand-in: Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
	private static final Map<String, KeyMapping> ALL = new HashMap<>();
	private String name;
	private String keyLabel;
	private boolean isDown;
	private int clickCount;
	public KeyMapping(String name, String keyLabel) { this.name = name; this.keyLabel = keyLabel; ALL.put(name, this); }
	public static String getKeyLabel(String name) { KeyMapping key = ALL.get(name); return key != null ? key.keyLabel : name; }
	public String getName() { return name; }
	public boolean isDown() { return isDown; }
	/**
	 * Each press counts a click here; the game's setDown only sets the state.
	 */
	public void setDown(boolean down) { if (down && !isDown) clickCount++; isDown = down; }
	public boolean consumeClick() { if (clickCount == 0) return false; clickCount--; return true; }
}
