// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.*;

public class StringReader {
	private static final SimpleCommandExceptionType EXPECTED_INT = new SimpleCommandExceptionType(new LiteralMessage("Expected integer"));
	private static final DynamicCommandExceptionType INVALID_INT = new DynamicCommandExceptionType(value -> new LiteralMessage("Invalid integer '" + value + "'"));
	private final String string;
	private int cursor;
	public StringReader(String string) { this.string = string; }
	public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }
	public String getString() { return this.string; }
	public int getCursor() { return this.cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public String getRemaining() { return this.string.substring(this.cursor); }
	public boolean canRead(int length) { return this.cursor + length <= this.string.length(); }
	public boolean canRead() { return canRead(1); }
	public char peek() { return this.string.charAt(this.cursor); }
	public char read() { return this.string.charAt(this.cursor++); }
	public void skip() { this.cursor++; }

	public static boolean isAllowedNumber(char c) { return c >= '0' && c <= '9' || c == '.' || c == '-'; }

	public static boolean isAllowedInUnquotedString(char c) {
		return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
	}

	public int readInt() throws CommandSyntaxException {
		int start = this.cursor;
		while (canRead() && isAllowedNumber(peek())) skip();
		String number = this.string.substring(start, this.cursor);
		if (number.isEmpty()) throw EXPECTED_INT.createWithContext(this);
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			this.cursor = start;
			throw INVALID_INT.createWithContext(this, number);
		}
	}

	public String readUnquotedString() {
		int start = this.cursor;
		while (canRead() && isAllowedInUnquotedString(peek())) skip();
		return this.string.substring(start, this.cursor);
	}
}
