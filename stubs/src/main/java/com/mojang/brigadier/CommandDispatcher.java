// Stand-in: Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;

import java.util.*;

public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error"));
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(new LiteralMessage("Incorrect argument for command"));
	private static final SimpleCommandExceptionType EXPECTED_SEPARATOR = new SimpleCommandExceptionType(new LiteralMessage("Expected whitespace to end one argument, but found trailing data"));
	private CommandNode<S> root = new LiteralCommandNode<>("", null, source -> true);
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) { LiteralCommandNode<S> node = command.build(); root.addChild(node); return node; }
	/**
	 * Parses and runs in one step and follows no redirects or forks, unlike Brigadier, whose
	 * dispatcher also offers parse and execute(ParseResults) and handles redirected and forked
	 * nodes.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		Parse<S> parse = parseNodes(root, new StringReader(input), new CommandContextBuilder<>(source), 0);
		if (parse.reader().canRead()) {
			if (parse.errors().size() == 1) throw parse.errors().getFirst();
			throw (parse.depth() == 0 ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).createWithContext(parse.reader());
		}
		Command<S> command = parse.context().getCommand();
		if (command == null) throw UNKNOWN_COMMAND.createWithContext(parse.reader());
		return command.run(parse.context().build());
	}
	// one branch parsed: its context, the reader after it, the errors where it stopped
	private record Parse<S>(CommandContextBuilder<S> context, StringReader reader, int depth, List<CommandSyntaxException> errors) {
	}
	private Parse<S> parseNodes(CommandNode<S> node, StringReader original, CommandContextBuilder<S> contextSoFar, int depth) {
		List<CommandSyntaxException> errors = new ArrayList<>();
		List<Parse<S>> potentials = new ArrayList<>();
		for (CommandNode<S> child : node.getRelevantNodes(original)) {
			if (!child.canUse(contextSoFar.getSource())) continue;
			CommandContextBuilder<S> context = contextSoFar.copy();
			StringReader reader = new StringReader(original);
			try {
				child.parse(reader, context);
				if (reader.canRead() && reader.peek() != ' ') throw EXPECTED_SEPARATOR.createWithContext(reader);
			} catch (CommandSyntaxException e) {
				errors.add(e);
				continue;
			}
			context.withCommand(child.getCommand());
			if (reader.canRead(2)) {
				reader.skip();
				potentials.add(parseNodes(child, reader, context, depth + 1));
			} else {
				potentials.add(new Parse<>(context, reader, depth + 1, List.of()));
			}
		}
		// a branch that read all the input wins, then one without errors
		return potentials.stream()
				.min(Comparator.comparing((Parse<S> parse) -> parse.reader().canRead()).thenComparing(parse -> !parse.errors().isEmpty()))
				.orElse(new Parse<>(contextSoFar, original, depth, errors));
	}
}
