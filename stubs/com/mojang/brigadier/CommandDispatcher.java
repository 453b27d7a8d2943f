// Stand-in of Brigadier's dispatcher.
package com.mojang.brigadier;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();
	/**
	 * A second register with the same literal replaces the first here, whereas Brigadier merges
	 * both trees.
	 */
	public void register(LiteralArgumentBuilder<S> command) { roots.put(command.getLiteral(), command); }
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		Command<S> command = walk(new StringReader(input), roots.values(), context).getCommand();
		if (command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return command.run(context);
	}
	public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
		int split = input.lastIndexOf(' ') + 1;
		CommandContext<S> context = new CommandContext<>(source);
		Collection<? extends ArgumentBuilder<S, ?>> nodes = roots.values();
		SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(split));
		try {
			if (split > 0)
				nodes = walk(new StringReader(input.substring(0, split - 1)), nodes, context).getArguments();
			for (ArgumentBuilder<S, ?> node : nodes)
				if (node.getRequirement().test(source))
					node.listSuggestions(context, builder);
		} catch (CommandSyntaxException e) { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
		return builder.buildFuture();
	}
	private ArgumentBuilder<S, ?> walk(StringReader reader, Collection<? extends ArgumentBuilder<S, ?>> nodes, CommandContext<S> context) throws CommandSyntaxException {
		CommandSyntaxException failure = new CommandSyntaxException("Unknown or incomplete command");
		int start = reader.getCursor();
		// The first sibling that parses is followed with no backtracking, while Brigadier compares
		// every sibling that parses.
		for (ArgumentBuilder<S, ?> node : nodes) {
			if (!node.getRequirement().test(context.getSource()))
				continue;
			reader.setCursor(start);
			try {
				node.parse(reader, context);
			} catch (CommandSyntaxException e) {
				failure = e;
				continue;
			}
			if (!reader.canRead())
				return node;
			reader.skip();
			return walk(reader, node.getArguments(), context);
		}
		throw failure;
	}
}
