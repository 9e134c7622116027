// Stand-in: Minecraft's InteractionResult.
package net.minecraft.world;

public final class InteractionResult {
	public static final InteractionResult SUCCESS = new InteractionResult("SUCCESS", true);
	public static final InteractionResult SUCCESS_SERVER = new InteractionResult("SUCCESS_SERVER", true);
	public static final InteractionResult CONSUME = new InteractionResult("CONSUME", true);
	public static final InteractionResult FAIL = new InteractionResult("FAIL", false);
	public static final InteractionResult PASS = new InteractionResult("PASS", false);
	public static final InteractionResult TRY_WITH_EMPTY_HAND = new InteractionResult("TRY_WITH_EMPTY_HAND", false);
	private String name;
	private boolean consumesAction;
	private InteractionResult(String name, boolean consumesAction) { this.name = name; this.consumesAction = consumesAction; }
	public boolean consumesAction() { return consumesAction; }
	public String toString() { return name; }
}
