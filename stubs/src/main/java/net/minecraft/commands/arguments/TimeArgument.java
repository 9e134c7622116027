// Stand-in: Minecraft's TimeArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.exceptions.*;

public class TimeArgument implements ArgumentType<Integer> {
	private static final SimpleCommandExceptionType INVALID_UNIT = new SimpleCommandExceptionType(new LiteralMessage("Invalid unit"));
	private static final SimpleCommandExceptionType TICK_COUNT_TOO_LOW = new SimpleCommandExceptionType(new LiteralMessage("Tick count must not be less than 0"));
	public static TimeArgument time() { return new TimeArgument(); }
	public Integer parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && (Character.isDigit(reader.peek()) || reader.peek() == '.' || reader.peek() == '-')) reader.skip();
		float amount;
		try {
			amount = Float.parseFloat(reader.getString().substring(start, reader.getCursor()));
		} catch (NumberFormatException e) {
			// A missing or malformed number is reported as an invalid unit here, while Minecraft's
			// reader reports an expected float.
			reader.setCursor(start);
			throw INVALID_UNIT.createWithContext(reader);
		}
		String unit = reader.readUnquotedString();
		int factor = switch (unit) {
			case "", "t" -> 1;
			case "s" -> 20;
			case "d" -> 24000;
			default -> throw INVALID_UNIT.createWithContext(reader);
		};
		int ticks = Math.round(amount * factor);
		if (ticks < 0) throw TICK_COUNT_TOO_LOW.createWithContext(reader);
		return ticks;
	}
}
