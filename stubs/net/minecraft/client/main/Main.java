// Stand-in of the game's start: loads the mod, then runs each line typed on standard input as the player's chat command.
// A line ending in a tab lists the completions of what it holds instead.
package net.minecraft.client.main;

import java.io.*;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

public class Main {
	public static void main(String[] args) throws IOException {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		System.out.println("Stand-in game started with tbs_plus loaded; type commands, one a line.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.endsWith("\t"))
				System.out.println("[suggestions] " + server.getCommands().getDispatcher().getCompletionSuggestions(line.substring(0, line.length() - 1), server.getPlayer().createCommandSourceStack()).join().getList());
			else if (!line.isBlank())
				server.getCommands().performPrefixedCommand(server.getPlayer().createCommandSourceStack(), line.strip());
		}
	}
}
