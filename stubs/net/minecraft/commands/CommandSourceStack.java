// Stand-in of Minecraft's command source.
package net.minecraft.commands;

import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 worldPosition;
	private final ServerLevel level;
	private final int permissionLevel;
	private final MinecraftServer server;
	private final Entity entity;
	private boolean silent;
	/**
	 * Rotation and both names are dropped here; Minecraft keeps them.
	 */
	public CommandSourceStack(CommandSource source, Vec3 worldPosition, Vec2 rotation, ServerLevel level, int permissionLevel, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.source = source;
		this.worldPosition = worldPosition;
		this.level = level;
		this.permissionLevel = permissionLevel;
		this.server = server;
		this.entity = entity;
	}
	public CommandSourceStack withSuppressedOutput() {
		CommandSourceStack silent = new CommandSourceStack(source, worldPosition, null, level, permissionLevel, null, null, server, entity);
		silent.silent = true;
		return silent;
	}
	public boolean hasPermission(int level) { return permissionLevel >= level; }
	public Vec3 getPosition() { return worldPosition; }
	public ServerLevel getLevel() { return level; }
	public Level getUnsidedLevel() { return level; }
	public MinecraftServer getServer() { return server; }
	public @Nullable Entity getEntity() { return entity; }
	/**
	 * allowLogging is ignored; Minecraft also broadcasts logged successes to operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
		if (!silent)
			source.sendSystemMessage(message.get());
	}
	/**
	 * Unstyled here, unlike Minecraft, which sends failures in red.
	 */
	public void sendFailure(Component message) { sendSuccess(() -> message, false); }
}
