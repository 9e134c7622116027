// Stand-in: Brigadier's ArgumentCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.function.*;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private String name;
	private ArgumentType<T> type;
	public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.name = name;
		this.type = type;
	}
	public String getName() { return name; }
	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException {
		contextBuilder.withArgument(name, type.parse(reader));
	}
}
