// Stand-in of Brigadier's string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
	/**
	 * Only word() exists; string and greedyString do not.
	 */
	public static StringArgumentType word() { return new StringArgumentType(); }
	public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }
	public String parse(StringReader reader) { return reader.readUnquotedString(); }
}
