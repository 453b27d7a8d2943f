// Stand-in of Minecraft's command manager, with the few vanilla commands the stand-in game offers.
package net.minecraft.commands;

import static com.mojang.brigadier.arguments.IntegerArgumentType.*;
import static com.mojang.brigadier.arguments.StringArgumentType.*;

import java.util.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class Commands {
	// Vanilla commands the mod runs that this stand-in does not have: they are printed, not run.
	private static final Set<String> NOT_RUN = Set.of("playsound", "summon");
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public Commands() {
		// No permission requirement is set on any command here; in Minecraft each of these needs
		// level 2.
		dispatcher.register(literal("tick").then(literal("step").then(argument("time", integer()).executes(c -> {
			// Ticks the server at once, unlike Minecraft, where stepping needs a frozen game and
			// runs over later ticks.
			for (int i = 0; i < getInteger(c, "time"); i++)
				c.getSource().getServer().tickServer();
			return feedback(c, "Stepped " + getInteger(c, "time") + " ticks");
		}))));
		dispatcher.register(literal("time").then(literal("set").then(argument("time", integer()).executes(c -> setTime(c, 0))))
				.then(literal("add").then(argument("time", integer()).executes(c -> setTime(c, c.getSource().getLevel().dayTime())))));
		dispatcher.register(literal("tp").then(argument("location", Vec3Argument.vec3()).executes(c -> {
			Vec3 to = Vec3Argument.getVec3(c, "location");
			player(c).teleportTo(to.x, to.y, to.z);
			return feedback(c, "Teleported " + player(c) + " to " + to);
		})));
		// Takes only '@s' and gives exactly one item; Minecraft's give accepts target selectors
		// and a count.
		dispatcher.register(literal("give").then(literal("@s").then(argument("item", word()).executes(c -> {
			player(c).getInventory().add(new ItemStack(lookup(BuiltInRegistries.ITEM, getString(c, "item"))));
			return feedback(c, "Gave 1 [" + getString(c, "item") + "] to " + player(c));
		}))));
		dispatcher.register(literal("effect").then(literal("give").then(literal("@s").then(argument("effect", word()).then(argument("seconds", integer()).executes(c -> {
			MobEffect effect = lookup(BuiltInRegistries.MOB_EFFECT, getString(c, "effect"));
			player(c).addEffect(new MobEffectInstance(() -> effect, getInteger(c, "seconds") * 20));
			return feedback(c, "Applied effect " + getString(c, "effect") + " to " + player(c));
		}))))).then(literal("clear").then(literal("@s").executes(c -> {
			player(c).removeAllEffects();
			return feedback(c, "Removed every effect from " + player(c));
		}))));
		LiteralArgumentBuilder<CommandSourceStack> gamemode = literal("gamemode");
		for (GameType mode : GameType.values())
			gamemode.then(literal(mode.name().toLowerCase(Locale.ROOT)).executes(c -> {
				player(c).setGameMode(mode);
				return feedback(c, "Set own game mode to " + mode.name().toLowerCase(Locale.ROOT));
			}));
		dispatcher.register(gamemode);
	}
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		if (NOT_RUN.contains(command.split(" ")[0])) { System.out.println("[command] " + command + " at " + source.getPosition()); return; }
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		} catch (RuntimeException e) { source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e)); }
	}
	private static ServerPlayer player(CommandContext<CommandSourceStack> c) { return (ServerPlayer) c.getSource().getEntity(); }
	private static <T> T lookup(Registry<T> registry, String id) throws CommandSyntaxException {
		T value = registry.get(ResourceLocation.parse(id));
		if (value == null)
			throw new CommandSyntaxException("Unknown id '" + id + "'");
		return value;
	}
	private static int setTime(CommandContext<CommandSourceStack> c, long base) {
		c.getSource().getLevel().setDayTime(base + getInteger(c, "time"));
		return feedback(c, "Set the time to " + c.getSource().getLevel().dayTime());
	}
	private static int feedback(CommandContext<CommandSourceStack> c, String message) {
		c.getSource().sendSuccess(() -> Component.literal(message), false);
		return 1;
	}
}
