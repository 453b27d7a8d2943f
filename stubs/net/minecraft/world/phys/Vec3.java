// Stand-in of Minecraft's vector.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);
	public final double x, y, z;
	public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double x() { return x; }
	public double y() { return y; }
	public double z() { return z; }
	public double distanceToSqr(Vec3 other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }
	/**
	 * Two decimals here; the game prints full doubles.
	 */
	public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
