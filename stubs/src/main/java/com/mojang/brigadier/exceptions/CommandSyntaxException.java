// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class CommandSyntaxException extends Exception {
	private final Message message;
	private final String input;
	private final int cursor;
	public CommandSyntaxException(Message message) { this(message, null, -1); }

	public CommandSyntaxException(Message message, String input, int cursor) { this.message = message; this.input = input; this.cursor = cursor; }

	public String getMessage() {
		if (this.input == null) return this.message.getString();
		int end = Math.min(this.input.length(), this.cursor), start = Math.max(0, end - 10);
		return this.message.getString() + " at position " + this.cursor + ": " + (start > 0 ? "..." : "") + this.input.substring(start, end) + "<--[HERE]";
	}
}
