// Stand-in of Minecraft's block position.
package net.minecraft.core;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * No equals or hashCode here, so positions compare by identity, unlike Minecraft's.
 */
public class BlockPos {
	protected int x, y, z;
	public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
	public static BlockPos containing(Vec3 pos) { return containing(pos.x, pos.y, pos.z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos below() { return new BlockPos(x, y - 1, z); }
	public BlockPos immutable() { return new BlockPos(x, y, z); }
	public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
	public static class MutableBlockPos extends BlockPos {
		public MutableBlockPos(int x, int y, int z) { super(x, y, z); }
		public MutableBlockPos move(int dx, int dy, int dz) { x += dx; y += dy; z += dz; return this; }
	}
}
