// Stand-in of Minecraft's command output.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource NULL = message -> {
	};
	void sendSystemMessage(Component message);
}
