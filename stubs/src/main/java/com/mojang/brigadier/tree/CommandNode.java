// Stand-in: Brigadier's CommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import java.util.*;
import java.util.function.*;

public abstract class CommandNode<S> {
	private Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Predicate<S> requirement;
	private Command<S> command;
	protected CommandNode(Command<S> command, Predicate<S> requirement) { this.command = command; this.requirement = requirement; }
	public Command<S> getCommand() { return command; }
	public boolean canUse(S source) { return requirement.test(source); }
	public void addChild(CommandNode<S> node) {
		CommandNode<S> child = children.putIfAbsent(node.getName(), node);
		if (child == null) return;
		if (node.getCommand() != null) child.command = node.getCommand();
		node.children.values().forEach(child::addChild);
	}
	// the literal child named by the next word if there is one, else the argument children
	public Collection<? extends CommandNode<S>> getRelevantNodes(StringReader input) {
		String remaining = input.getRemaining();
		int space = remaining.indexOf(' ');
		CommandNode<S> literal = children.get(space < 0 ? remaining : remaining.substring(0, space));
		if (literal instanceof LiteralCommandNode<S>) return List.of(literal);
		return children.values().stream().filter(child -> child instanceof ArgumentCommandNode<S, ?>).toList();
	}
	public abstract String getName();
	public abstract void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) throws CommandSyntaxException;
}
