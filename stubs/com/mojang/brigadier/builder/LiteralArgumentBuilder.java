// Stand-in of Brigadier's literal node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;
	protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }
	public String getLiteral() { return literal; }
	protected LiteralArgumentBuilder<S> getThis() { return this; }
	public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException {
		if (!reader.readUnquotedString().equals(literal))
			throw new CommandSyntaxException("Unknown or incomplete command");
	}
	public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
		// Matches case-sensitively, while Brigadier compares the lowercased literal with the
		// lowercased typed text.
		if (literal.startsWith(builder.getRemaining()))
			builder.suggest(literal);
	}
}
