// Stand-in of Minecraft's suggestion helper.
package net.minecraft.commands;

import java.util.concurrent.CompletableFuture;
import com.mojang.brigadier.suggestion.*;

public interface SharedSuggestionProvider {
	static CompletableFuture<Suggestions> suggest(String[] strings, SuggestionsBuilder builder) {
		// Case-sensitive prefix match, unlike Minecraft's case-insensitive one.
		for (String string : strings)
			if (string.startsWith(builder.getRemaining()))
				builder.suggest(string);
		return builder.buildFuture();
	}
}
