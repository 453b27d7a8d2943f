// Stand-in of Minecraft's server player.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec2;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;
	private GameType gameMode = GameType.SURVIVAL;
	private String sentAbilities = "mayfly=false invulnerable=false";
	public ServerPlayer(ServerLevel level, String name) { super(level, name); }
	public ServerLevel serverLevel() { return (ServerLevel) level(); }
	public void setGameMode(GameType gameMode) { this.gameMode = gameMode; gameMode.updatePlayerAbilities(getAbilities()); onUpdateAbilities(); }
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	public void onUpdateAbilities() {
		String abilities = "mayfly=" + getAbilities().mayfly + " invulnerable=" + getAbilities().invulnerable;
		if (connection != null && !abilities.equals(sentAbilities))
			System.out.println("[abilities] " + abilities);
		sentAbilities = abilities;
	}
	public void sendSystemMessage(Component message) {
		if (connection != null)
			System.out.println(message.getString());
	}
	public CommandSourceStack createCommandSourceStack() {
		// The permission level is fixed at 4 here, while Minecraft takes the player's operator
		// level from the server.
		return new CommandSourceStack(this, position(), Vec2.ZERO, serverLevel(), 4, toString(), Component.literal(toString()), serverLevel().getServer(), this);
	}
}
