// Stand-in: Brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.function.*;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private static final DynamicCommandExceptionType EXPECTED_LITERAL = new DynamicCommandExceptionType(literal -> new LiteralMessage("Expected literal " + literal));
	private String literal;
	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(command, requirement); this.literal = literal; }
	public String getName() { return literal; }
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		String input = reader.getString();
		int end = reader.getCursor() + literal.length();
		if (!input.startsWith(literal, reader.getCursor()) || end < input.length() && input.charAt(end) != ' ') throw EXPECTED_LITERAL.createWithContext(reader, literal);
		reader.setCursor(end);
	}
}
