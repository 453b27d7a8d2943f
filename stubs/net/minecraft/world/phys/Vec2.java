// Stand-in of Minecraft's 2D vector.
package net.minecraft.world.phys;

public class Vec2 { public static final Vec2 ZERO = new Vec2(); }
