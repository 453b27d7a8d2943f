/*
 * Drives the game by commands and tick steps to check that err_obstruction sets the obstructed
 * flag on the server player and its client copy and draws the overlay until the effect expires or
 * is cleared. It also checks that admin_exec held in either hand grants flight and
 * invulnerability, without stripping those of creative or spectator players.
 */
package net.melraren.plus;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.melraren.plus.init.*;

class EffectAndToolTest extends GameTest {
	/**
	 * At 0,0 and 427x240 the texture covers the whole fixed screen that GuiGraphics reports.
	 */
	static final String OVERLAY = "[overlay] tbs_plus:textures/screens/obstructed_view.png at 0,0 size 427x240";

	@Test
	void errObstructionFlagsThePlayerUntilItRunsOut() {
		run("effect give @s tbs_plus:err_obstruction 5");
		String printed = run("tick step 20");
		assertTrue(vars(player).obstructed);
		assertTrue(vars(Minecraft.getInstance().player).obstructed);
		assertTrue(printed.contains(OVERLAY));
		// Five seconds are 100 ticks, so after 20 + 79 steps the effect remains and the 100th step
		// ends it; the overlay line is printed only when the drawing changes.
		run("tick step 79");
		assertTrue(vars(player).obstructed);
		assertTrue(run("tick step 1").contains("[overlay] nothing drawn"));
		assertFalse(vars(player).obstructed);
		assertFalse(vars(Minecraft.getInstance().player).obstructed);
	}

	@Test
	void clearingTheEffectClearsTheFlag() {
		run("effect give @s tbs_plus:err_obstruction 30");
		run("tick step 1");
		assertTrue(vars(Minecraft.getInstance().player).obstructed);
		run("effect clear @s");
		// This is checked before any tick, so clearing must drop both flags at once.
		assertFalse(vars(player).obstructed);
		assertFalse(vars(Minecraft.getInstance().player).obstructed);
		assertTrue(run("tick step 1").contains("[overlay] nothing drawn"));
	}

	@Test
	void errObstructionShowsObstructionParticles() {
		assertSame(TbsPlusModParticleTypes.OBSTRUCTION.get(), TbsPlusModMobEffects.ERR_OBSTRUCTION.get().createParticleOptions(null));
	}

	@Test
	void holdingTheAdminToolInEitherHandGrantsFlightAndInvulnerability() {
		run("give @s tbs_plus:admin_exec");
		assertTrue(run("tick step 1").contains("[abilities] mayfly=true invulnerable=true"));
		// Flying is set so that the next step shows that losing the tool also ends flight;
		// selecting slot 1 takes the tool out of the main hand.
		player.getAbilities().flying = true;
		player.getInventory().selected = 1;
		assertTrue(run("tick step 1").contains("[abilities] mayfly=false invulnerable=false"));
		assertFalse(player.getAbilities().flying);
		player.getInventory().offhand.set(0, new ItemStack(TbsPlusModItems.ADMIN_EXEC.get()));
		run("tick step 1");
		assertTrue(player.getAbilities().mayfly);
		assertTrue(player.getAbilities().invulnerable);
	}

	@Test
	void creativeAndSpectatorPlayersKeepTheirOwnAbilities() {
		run("give @s tbs_plus:admin_exec");
		player.getInventory().selected = 1;
		for (String mode : new String[] { "creative", "spectator" }) {
			run("gamemode " + mode);
			run("tick step 1");
			assertTrue(player.getAbilities().mayfly, mode);
			assertTrue(player.getAbilities().invulnerable, mode);
		}
	}
}
