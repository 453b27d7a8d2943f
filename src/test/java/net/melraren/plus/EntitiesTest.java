/*
 * Checks the mod's entities in a running game: the siluet's jumps toward the player, its despawn
 * rules, the spawner placing a siluet at night or a broken end in late sun phases at 23 to 45
 * blocks, and the sub anomaly's natural spawn rule. The helpers set the player's spawn timer
 * either to keep the spawner out of a test or to force a roll on every tick.
 */
package net.melraren.plus;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.melraren.plus.entity.*;
import net.melraren.plus.init.TbsPlusModEntities;

class EntitiesTest extends GameTest {
	/**
	 * A timer of 1e9 keeps the spawner from rolling during the test; the siluet is summoned in the
	 * flyingr2 state, and the first one found is returned.
	 */
	SiluetPlusEntity siluetAt(String location) {
		vars(player).playerspawntimer = 1e9;
		run("time set 13000");
		run("tbsplusspawn siluet_plus flyingr2 " + location);
		return all(SiluetPlusEntity.class).get(0);
	}

	/** Lets the spawner roll each tick until it spawns the type; returns what the last tick printed. */
	String spawnerRollsUntil(Class<? extends Entity> type) {
		String printed = "";
		// If nothing spawns within 80 ticks, get(0) below throws and the test fails.
		for (int tries = 0; tries < 80 && all(type).isEmpty(); tries++) {
			vars(player).playerspawntimer = 0;
			printed = run("tick step 1");
		}
		double distance = Math.sqrt(all(type).get(0).distanceToSqr(player.position()));
		assertTrue(distance >= 23 && distance <= 45, "distance " + distance);
		return printed;
	}

	@Test
	void siluetJumpsHalfwayToThePlayerEveryHundredTicks() {
		SiluetPlusEntity siluet = siluetAt("40 64 0");
		// Summoned at x 40, the siluet stands at 40.5, and the 100th tick halves the gap to 20.5,
		// which puts the player at x 0.5.
		run("tick step 99");
		assertEquals(40.5, siluet.getX());
		assertTrue(run("tick step 1").contains("playsound melraren:textmadness1 ambient @a ~ ~ ~ 2 "));
		assertEquals(20.5, siluet.getX());
		// These steps cover the jumps at ticks 200 and 300, from 20.5 to 10.5 to 5.5, which is
		// five blocks from the player; there it summons a siluet and is removed.
		String printed = run("tick step 201");
		assertTrue(printed.contains("[command] summon melraren:siluet at (5.50, 69.00, 0.50)"), "the third jump lands within 5 blocks");
		assertTrue(printed.contains("[command] playsound melraren:textmadness1 ambient @a ~ ~ ~ 1 0"));
		assertTrue(siluet.isRemoved());
	}

	@Test
	void siluetDespawnsAfterSixThousandTicksByDayOrWhenItsStateIsDisabled() throws Exception {
		SiluetPlusEntity old = siluetAt("200 64 0");
		// Two steps from 5998 reach the 6000 named in the test, so only the second step removes
		// it.
		old.getEntityData().set(SiluetPlusEntity.DATA_despawnsin, 5998);
		run("tick step 1");
		assertFalse(old.isRemoved());
		run("tick step 1");
		assertTrue(old.isRemoved());
		SiluetPlusEntity morning = siluetAt("200 64 0");
		run("time set 23999");
		run("tick step 1");
		assertTrue(morning.isRemoved());
		SiluetPlusEntity disabled = siluetAt("200 64 0");
		disable("flyingr2");
		run("tick step 1");
		assertTrue(disabled.isRemoved());
	}

	@Test
	void spawnerSpawnsASiluetAtNightTwentyFourToFortyFourBlocksAway() {
		run("time set 13000");
		spawnerRollsUntil(SiluetPlusEntity.class);
		// A spawned siluet restarts the timer at 6000, where a broken end restarts it at 24000.
		assertEquals(6000.0, vars(player).playerspawntimer);
	}

	@Test
	void spawnerSpawnsOneBrokenEndUnderTheLastSunPhases() {
		world().sunphase = 16;
		assertTrue(spawnerRollsUntil(TheBrokenEndPlusEntity.class).contains("[command] playsound melraren:trevoga ambient @a ~ ~ ~ 1 1"));
		assertEquals(24000.0, vars(player).playerspawntimer);
		vars(player).playerspawntimer = 0;
		assertTrue(run("tick step 1").contains("another TBE is within range"));
		player.teleportTo(0, 63, 0);
		assertTrue(run("tick step 1").contains("Player Y is too low"));
	}

	@Test
	void subAnomalySpawnsNaturallyOnlyUnderTheOpenSkyWhileEnabled() throws Exception {
		var type = TbsPlusModEntities.SUB_ANOMALY_1_PLUS.get();
		assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(10, 64, 10), null));
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(10, 40, 10), null));
		disable("sub_anomaly_1_plus");
		assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(10, 64, 10), null));
	}
}
