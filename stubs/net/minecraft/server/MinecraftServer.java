// Stand-in of Minecraft's integrated server.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final Commands commands = new Commands();
	private final ServerPlayer player = new ServerPlayer(overworld, "Player");
	public MinecraftServer() {
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
		Minecraft client = Minecraft.getInstance();
		client.level = new ClientLevel();
		client.player = new Player(client.level, "Player");
		player.connection = new ServerGamePacketListenerImpl(player, client.player);
		player.moveTo(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		overworld.addFreshEntity(player);
	}
	public Commands getCommands() { return commands; }
	public ServerLevel overworld() { return overworld; }
	public ServerPlayer getPlayer() { return player; }
	/**
	 * Ticks only the overworld and redraws the client GUI; Minecraft's server tick runs every
	 * level and never draws.
	 */
	public void tickServer() { overworld.tick(); Minecraft.getInstance().renderGui(); }
}
