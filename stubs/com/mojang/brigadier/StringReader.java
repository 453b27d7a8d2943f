// Stand-in of Brigadier's reader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;
	public StringReader(String string) { this.string = string; }
	public boolean canRead() { return cursor < string.length(); }
	public char peek() { return string.charAt(cursor); }
	public void skip() { cursor++; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	/**
	 * Stops only at a space, unlike Brigadier, which also stops at any character not allowed
	 * unquoted.
	 */
	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && peek() != ' ')
			skip();
		return string.substring(start, cursor);
	}
	public int readInt() throws CommandSyntaxException {
		String word = readUnquotedString();
		try {
			return Integer.parseInt(word);
		} catch (NumberFormatException e) { throw new CommandSyntaxException("Invalid integer '" + word + "'"); }
	}
	public boolean readBoolean() throws CommandSyntaxException {
		String word = readUnquotedString();
		if (!word.equals("true") && !word.equals("false"))
			throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + word + "'");
		return word.equals("true");
	}
}
