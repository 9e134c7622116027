// Stand-in: Brigadier's CommandContextBuilder.
package com.mojang.brigadier.context;

import com.mojang.brigadier.*;

import java.util.*;

public class CommandContextBuilder<S> {
	private S source;
	private Map<String, Object> arguments = new LinkedHashMap<>();
	private Command<S> command;
	public CommandContextBuilder(S source) { this.source = source; }
	public S getSource() { return source; }
	public CommandContextBuilder<S> withArgument(String name, Object value) { arguments.put(name, value); return this; }
	public CommandContextBuilder<S> withCommand(Command<S> command) { this.command = command; return this; }
	public Command<S> getCommand() { return command; }
	public CommandContextBuilder<S> copy() {
		CommandContextBuilder<S> copy = new CommandContextBuilder<>(source);
		copy.arguments.putAll(arguments);
		copy.command = command;
		return copy;
	}
	public CommandContext<S> build() { return new CommandContext<>(source, Map.copyOf(arguments)); }
}
