// Stand-in of Minecraft's dimension type.
package net.minecraft.world.level.dimension;

public class DimensionType {
	public int moonPhase(long dayTime) { return (int) (dayTime / 24000L % 8L + 8L) % 8; }
}
