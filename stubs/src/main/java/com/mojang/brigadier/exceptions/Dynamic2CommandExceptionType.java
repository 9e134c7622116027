// Stand-in: Brigadier's Dynamic2CommandExceptionType.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.*;

public class Dynamic2CommandExceptionType {
	private Function function;
	public Dynamic2CommandExceptionType(Function function) { this.function = function; }
	public CommandSyntaxException createWithContext(StringReader reader, Object a, Object b) {
		return new CommandSyntaxException(function.apply(a, b), reader.getString(), reader.getCursor());
	}
	public interface Function { Message apply(Object a, Object b); }
}
