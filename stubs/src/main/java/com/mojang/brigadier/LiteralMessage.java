// Stand-in: Brigadier's LiteralMessage.
package com.mojang.brigadier;

public class LiteralMessage implements Message {
	private String string;
	public LiteralMessage(String string) { this.string = string; }
	public String getString() { return string; }
}
