// Stand-in for Brigadier's LiteralMessage.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
	private final String string;
	public LiteralMessage(String string) { this.string = string; }
	public String getString() { return string; }
}
