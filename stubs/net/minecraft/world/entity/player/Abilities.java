// Stand-in of Minecraft's player abilities.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean invulnerable, mayfly, flying, instabuild;
}
