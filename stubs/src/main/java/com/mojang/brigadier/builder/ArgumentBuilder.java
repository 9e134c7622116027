// Stand-in for Brigadier's ArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.*;

import java.util.*;
import java.util.function.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<CommandNode<S>> arguments = new ArrayList<>();
	private Command<S> command;
	private Predicate<S> requirement = source -> true;
	protected abstract T getThis();
	public T then(ArgumentBuilder<S, ?> argument) { this.arguments.add(argument.build()); return getThis(); }
	public T executes(Command<S> command) { this.command = command; return getThis(); }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return getThis(); }
	public List<CommandNode<S>> getArguments() { return this.arguments; }
	public Command<S> getCommand() { return this.command; }
	public Predicate<S> getRequirement() { return this.requirement; }
	public abstract CommandNode<S> build();
}
