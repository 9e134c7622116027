// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class CommandSyntaxException extends Exception {
	private static final int CONTEXT_AMOUNT = 10;
	private final CommandExceptionType type;
	private final Message message;
	private final String input;
	private final int cursor;
	public CommandSyntaxException(CommandExceptionType type, Message message) { this(type, message, null, -1); }

	public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
		super(message.getString());
		this.type = type;
		this.message = message;
		this.input = input;
		this.cursor = cursor;
	}

	public String getMessage() {
		String context = getContext();
		return context == null ? this.message.getString() : this.message.getString() + " at position " + this.cursor + ": " + context;
	}

	public Message getRawMessage() { return this.message; }

	public String getContext() {
		if (this.input == null || this.cursor < 0) {
			return null;
		}
		int end = Math.min(this.input.length(), this.cursor);
		int start = Math.max(0, end - CONTEXT_AMOUNT);
		return (start > 0 ? "..." : "") + this.input.substring(start, end) + "<--[HERE]";
	}

	public CommandExceptionType getType() { return this.type; }
	public String getInput() { return this.input; }
	public int getCursor() { return this.cursor; }
}
