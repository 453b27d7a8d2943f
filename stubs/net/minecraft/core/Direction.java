// Stand-in of Minecraft's direction.
package net.minecraft.core;

import net.minecraft.util.Mth;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;
	public static Direction fromYRot(double yRot) { return new Direction[] { SOUTH, WEST, NORTH, EAST }[Mth.floor(yRot / 90.0D + 0.5D) & 3]; }
}
