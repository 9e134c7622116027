// Stand-in: Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class CommandSyntaxException extends Exception {
	private Message message;
	private String input;
	private int cursor;
	public CommandSyntaxException(Message message) { this(message, null, -1); }
	public CommandSyntaxException(Message message, String input, int cursor) { this.message = message; this.input = input; this.cursor = cursor; }
	public String getMessage() {
		if (input == null) return message.getString();
		int end = Math.min(input.length(), cursor), start = Math.max(0, end - 10);
		return message.getString() + " at position " + cursor + ": " + (start > 0 ? "..." : "") + input.substring(start, end) + "<--[HERE]";
	}
}
