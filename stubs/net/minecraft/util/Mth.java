// Stand-in of Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
	public static int floor(double value) { return (int) Math.floor(value); }
	/**
	 * This stub lacks Minecraft's check that returns min when min is not below max.
	 */
	public static int nextInt(RandomSource random, int min, int max) { return random.nextInt(max - min + 1) + min; }
	public static double nextDouble(RandomSource random, double min, double max) { return random.nextDouble() * (max - min) + min; }
}
