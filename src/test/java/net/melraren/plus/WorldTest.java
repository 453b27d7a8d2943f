/*
 * Checks world-level behaviour: that loading registers what the mod offers, that
 * BrokenSunEventProcedure moves the saved sun phase as days pass and forces the Broken Sun on day
 * 50, that variables and siluet data survive NBT, that spawn timers count down per player and
 * reach the client, and that config lookups answer per entity. advanceTo prepares the saved day
 * and phase before a single tryAdvanceDay call, so each branch can be tested without ticking
 * through whole days.
 */
package net.melraren.plus;

import static org.junit.jupiter.api.Assertions.*;
import java.nio.file.Files;
import java.util.List;
import org.junit.jupiter.api.Test;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.melraren.plus.configuration.TBSPlusConfig;
import net.melraren.plus.entity.SiluetPlusEntity;
import net.melraren.plus.init.TbsPlusModEntities;
import net.melraren.plus.network.TbsPlusModVariables.*;
import net.melraren.plus.procedures.BrokenSunEventProcedure;

class WorldTest extends GameTest {
	static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("tbs_plus", path);
	}

	/** Steps from the day before to the given day, starting at the given phase. */
	double advanceTo(long day, double phase) {
		world().sunphase = phase;
		world().lastsunday = (day - 1) * 24000;
		level.setDayTime(day * 24000);
		BrokenSunEventProcedure.tryAdvanceDay(level);
		return world().sunphase;
	}

	@Test
	void loadingRegistersEverythingTheModOffers() throws Exception {
		for (String entity : List.of("siluet_plus", "the_broken_end_plus", "sub_anomaly_1_plus"))
			assertTrue(DefaultAttributes.hasSupplier(BuiltInRegistries.ENTITY_TYPE.get(id(entity))), entity);
		assertNotNull(BuiltInRegistries.ITEM.get(id("admin_exec")));
		assertNotNull(BuiltInRegistries.MOB_EFFECT.get(id("err_obstruction")));
		assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(id("anomaly")));
		assertNotNull(BuiltInRegistries.PARTICLE_TYPE.get(id("obstruction")));
		assertNotNull(NeoForgeRegistries.ATTACHMENT_TYPES.get(id("player_variables")));
		assertEquals(List.of("sunphase"), server.getCommands().getDispatcher().getCompletionSuggestions("sun", player.createCommandSourceStack()).join().getList());
		assertTrue(Files.readString(CONFIG).contains("the_broken_end_plus = true"));
		// These texts are the dispatcher's and StringReader's own errors, expected in the output
		// that run captured.
		assertTrue(run("nothing").contains("Unknown or incomplete command"));
		assertTrue(run("tick step many").contains("Invalid integer 'many'"));
	}

	@Test
	void dayFiftyForcesTheBrokenSunThroughTheWorldTick() {
		// 1176000 is 49 × 24000, or day 49; the first step records that day, and 24000 more makes
		// day 50.
		run("time set 1176000");
		run("tick step 1");
		run("time add 24000");
		assertTrue(run("tick step 1").contains("Forced Broken Sun event on day 50."));
		assertEquals(1.0, world().sunphase);
		// The change must also mark the saved data dirty so that it gets written.
		assertTrue(world().isDirty());
	}

	@Test
	void dayCycleBranches() {
		// 30000 falls in day 1, so the tracker records 24000, that day's start, and the phase
		// stays 0.
		level.setDayTime(30000);
		BrokenSunEventProcedure.tryAdvanceDay(level);
		assertEquals(24000.0, world().lastsunday, "an unset tracker only records the day");
		assertEquals(0.0, world().sunphase);
		// Phase 3 goes to 9 on day 58 but to 4 on day 60, so the result depends on the day as well
		// as the phase.
		assertEquals(9.0, advanceTo(58, 3));
		assertEquals(4.0, advanceTo(60, 3));
		assertEquals(10.0, advanceTo(61, 9));
		assertEquals(0.0, advanceTo(62, 16));
		assertEquals(0.0, advanceTo(63, 0));
		double afterEight = advanceTo(64, 8);
		// From phase 8 both 1 and 9 are accepted.
		assertTrue(afterEight == 1.0 || afterEight == 9.0);
		world().sunphase = 2;
		// The previous call handled day 64, so day 70 is six days on and the phase becomes 2 + 6 =
		// 8; the 5 extra ticks keep the time on day 70.
		level.setDayTime(70 * 24000 + 5);
		BrokenSunEventProcedure.tryAdvanceDay(level);
		BrokenSunEventProcedure.tryAdvanceDay(level);
		assertEquals(8.0, world().sunphase, "six days passed step six times, the same day none");
		world().sunphase = 2;
		level.setDayTime(3 * 24000);
		BrokenSunEventProcedure.tryAdvanceDay(level);
		level.setDayTime(4 * 24000);
		BrokenSunEventProcedure.tryAdvanceDay(level);
		assertEquals(3.0, world().sunphase, "time set back still steps on the next day");
	}

	@Test
	void variablesAndEntitiesSurviveTheirNbt() {
		world().sunphase = 7;
		world().lastsunday = 48000;
		// Save and load both get null registries here, so the round trip must work without them.
		MapVariables map = MapVariables.load(world().save(new CompoundTag(), null), null);
		assertEquals(7.0, map.sunphase);
		assertEquals(48000.0, map.lastsunday);
		vars(player).playerspawntimer = 321;
		vars(player).obstructed = true;
		PlayerVariables read = new PlayerVariables();
		read.deserializeNBT(null, vars(player).serializeNBT(null));
		assertEquals(321.0, read.playerspawntimer);
		assertTrue(read.obstructed);
		// A second, fresh entity reads the tag, so only the saved data can carry the values
		// across.
		SiluetPlusEntity siluet = TbsPlusModEntities.SILUET_PLUS.get().create(level);
		siluet.getEntityData().set(SiluetPlusEntity.DATA_state, "flyinghe");
		siluet.getEntityData().set(SiluetPlusEntity.DATA_despawnsin, 34);
		CompoundTag tag = new CompoundTag();
		siluet.addAdditionalSaveData(tag);
		siluet = TbsPlusModEntities.SILUET_PLUS.get().create(level);
		siluet.readAdditionalSaveData(tag);
		assertEquals("flyinghe", siluet.getEntityData().get(SiluetPlusEntity.DATA_state));
		assertEquals(34, siluet.getEntityData().get(SiluetPlusEntity.DATA_despawnsin));
	}

	@Test
	void spawnerTimerCountsDownPerPlayerAndReachesTheClient() {
		ServerPlayer other = new ServerPlayer(level, "Other");
		level.addFreshEntity(other);
		// The different starting timers show that each player counts down on its own, one per
		// tick: both 100 and 50 drop by 10 over 10 steps.
		vars(player).playerspawntimer = 100;
		vars(other).playerspawntimer = 50;
		run("tick step 10");
		assertEquals(90.0, vars(player).playerspawntimer);
		assertEquals(40.0, vars(other).playerspawntimer);
		assertEquals(90.0, vars(Minecraft.getInstance().player).playerspawntimer);
	}

	@Test
	void configKnowsOnlyItsOwnStates() throws Exception {
		assertTrue(TBSPlusConfig.isSa1PlusStateEnabled("teleport"));
		assertFalse(TBSPlusConfig.isTbePlusStateEnabled("despawning"));
		assertFalse(TBSPlusConfig.isR2PlusStateEnabled("falsetbe"));
		disable("the_broken_end_plus");
		assertFalse(TBSPlusConfig.canSpawnTbePlus());
		assertTrue(TBSPlusConfig.canSpawnSa1Plus());
	}
}
