// Stand-in of Minecraft's game modes and the abilities each gives.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, SPECTATOR;
	public void updatePlayerAbilities(Abilities abilities) {
		abilities.instabuild = this == CREATIVE;
		abilities.mayfly = this != SURVIVAL;
		abilities.invulnerable = this != SURVIVAL;
	}
}
