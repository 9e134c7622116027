// Stand-in: Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class IntegerArgumentType implements ArgumentType<Integer> {
	private static final Dynamic2CommandExceptionType TOO_LOW = new Dynamic2CommandExceptionType((found, min) -> new LiteralMessage("Integer must not be less than " + min + ", found " + found));
	private static final Dynamic2CommandExceptionType TOO_HIGH = new Dynamic2CommandExceptionType((found, max) -> new LiteralMessage("Integer must not be more than " + max + ", found " + found));
	private int minimum;
	private int maximum;
	private IntegerArgumentType(int minimum, int maximum) { this.minimum = minimum; this.maximum = maximum; }
	/**
	 * Only the two-bound factory exists here; Brigadier also offers integer() and integer(min),
	 * which fill the open bounds with Integer.MIN_VALUE and Integer.MAX_VALUE.
	 */
	public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }
	public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }
	public Integer parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		int result = reader.readInt();
		if (result < minimum || result > maximum) {
			reader.setCursor(start);
			throw result < minimum ? TOO_LOW.createWithContext(reader, result, minimum) : TOO_HIGH.createWithContext(reader, result, maximum);
		}
		return result;
	}
}
