// Stand-in of Brigadier's argument node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;
	private SuggestionProvider<S> suggestionsProvider;
	private RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
	public RequiredArgumentBuilder<S, T> suggests(SuggestionProvider<S> provider) { this.suggestionsProvider = provider; return this; }
	protected RequiredArgumentBuilder<S, T> getThis() { return this; }
	public void parse(StringReader reader, CommandContext<S> context) throws CommandSyntaxException { context.putArgument(name, type.parse(reader)); }
	public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
		// With no provider nothing is suggested, whereas Brigadier falls back to the argument
		// type's own suggestions.
		if (suggestionsProvider != null)
			suggestionsProvider.getSuggestions(context, builder);
	}
}
