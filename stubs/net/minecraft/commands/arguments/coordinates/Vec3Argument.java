// Stand-in of Minecraft's position argument.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
	public static Vec3Argument vec3() { return new Vec3Argument(); }
	public static Vec3 getVec3(CommandContext<CommandSourceStack> context, String name) {
		Coordinates coordinates = context.getArgument(name, Coordinates.class);
		Vec3 origin = context.getSource().getPosition();
		return new Vec3(coordinates.at(0, origin.x), coordinates.at(1, origin.y), coordinates.at(2, origin.z));
	}
	/**
	 * Accepts no '^' local coordinates, which Minecraft's parser supports.
	 */
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		Coordinates coordinates = new Coordinates(new String[3]);
		for (int i = 0; i < 3; i++) {
			if (i > 0 && !reader.canRead())
				throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
			if (i > 0)
				reader.skip();
			coordinates.words[i] = reader.readUnquotedString();
			try {
				coordinates.at(i, 0.0D);
			} catch (NumberFormatException e) { throw new CommandSyntaxException("Expected a coordinate but found '" + coordinates.words[i] + "'"); }
		}
		return coordinates;
	}
	public record Coordinates(String[] words) {
		// "~n" is relative to the source; a whole number on X or Z stands for the block's centre, as in the game.
		double at(int axis, double origin) {
			boolean relative = words[axis].startsWith("~");
			String number = relative ? words[axis].substring(1) : words[axis];
			double value = number.isEmpty() ? 0.0D : Double.parseDouble(number);
			return relative ? origin + value : axis != 1 && !number.contains(".") ? value + 0.5D : value;
		}
	}
}
