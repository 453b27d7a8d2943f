/*
 * Server-side game tests for the mod's sunphase and tbsplusspawn commands, run as the test player
 * through the command dispatcher. They pin down the exact messages and the order in which the
 * spawn command checks its inputs. They also cover its argument suggestions and the permission
 * level both commands require.
 */
package net.melraren.plus;

import static org.junit.jupiter.api.Assertions.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import net.minecraft.commands.*;
import net.melraren.plus.entity.*;

class CommandsTest extends GameTest {
	List<String> suggest(String input) {
		// Asks the dispatcher for completions of the partial input as the test player, and blocks
		// until they are ready.
		return server.getCommands().getDispatcher().getCompletionSuggestions(input, player.createCommandSourceStack()).join().getList();
	}

	@Test
	void sunphaseStepsThroughSixteenPhasesAndWrapsToZero() {
		// Seventeen runs print phases 1 to 16, then 17 % 17 = 0, so the counter wraps to zero
		// after the sixteenth phase.
		for (int phase = 1; phase <= 17; phase++)
			assertEquals("Set Sun Phase to " + phase % 17 + "\n", run("sunphase"));
	}

	@Test
	void spawnCommandSummonsEachEntityInTheGivenState() {
		// Day time 13000 is night, and one sunphase step starts the phase; the refusals test shows
		// the night and Corrupted Sun checks failing without these.
		run("time set 13000");
		run("sunphase");
		assertTrue(run("tbsplusspawn siluet_plus flyinghe 40 64 0").contains("Summoned Siluet Plus with state flyinghe."));
		assertEquals("flyinghe", all(SiluetPlusEntity.class).get(0).getEntityData().get(SiluetPlusEntity.DATA_state));
		// Block coordinate 40 becomes x 40.5, the block's centre.
		assertEquals(40.5, all(SiluetPlusEntity.class).get(0).getX());
		assertTrue(run("tbsplusspawn the_broken_end_plus followingtbe").contains("Summoned The Broken End Plus with state followingtbe."));
		assertEquals("followingtbe", all(TheBrokenEndPlusEntity.class).get(0).getEntityData().get(TheBrokenEndPlusEntity.DATA_state));
		// A second Broken End 100 blocks away is still refused as nearby.
		assertTrue(run("tbsplusspawn the_broken_end_plus falsetbe ~100 ~ ~").contains("another The Broken End Plus is nearby."));
		assertTrue(run("tbsplusspawn sub_anomaly_1_plus obstruction ~ ~ ~5").contains("Summoned Sub Anomaly 1 Plus with state obstruction."));
		run("tbsplusspawn sub_anomaly_1_plus teleport");
		// get(0) is taken to be the first one spawned: only the obstruction Sub Anomaly carries
		// the Obstruction name, and the teleport one has none.
		assertEquals("Obstruction", all(SubAnomaly1PlusEntity.class).get(0).getCustomName().getString());
		assertNull(all(SubAnomaly1PlusEntity.class).get(1).getCustomName());
	}

	@Test
	void spawnCommandRefusesInOrderEntityStateConfigThenWorld() throws Exception {
		// Each line fails at the first check its input breaks, so an unknown entity is reported
		// before its state is looked at.
		assertEquals("Unknown TBS+ entity 'nothing'.\n", run("tbsplusspawn nothing flyingr2"));
		assertEquals("Unknown state 'falsetbe' for siluet_plus.\n", run("tbsplusspawn siluet_plus falsetbe"));
		// Y63 itself is refused, so spawns need Y64 or higher.
		assertEquals("Siluet Plus spawn condition failed: location must be above Y63.\n", run("tbsplusspawn siluet_plus flyingr2 0 63 0"));
		// With no coordinates the height check passes, so the time check is the one reported.
		assertEquals("Siluet Plus spawn condition failed: it must be night.\n", run("tbsplusspawn siluet_plus flyingr2"));
		assertEquals("The Broken End Plus spawn condition failed: location must be above Y63.\n", run("tbsplusspawn the_broken_end_plus falsetbe 0 63 0"));
		assertEquals("The Broken End Plus spawn condition failed: Corrupted Sun must be active.\n", run("tbsplusspawn the_broken_end_plus falsetbe"));
		assertEquals("Sub Anomaly 1 Plus spawn condition failed: natural spawn condition did not pass.\n", run("tbsplusspawn sub_anomaly_1_plus obstruction 0 60 0"));
		// The trailing true skips the world conditions, so a Broken End spawns at Y10 with no sun
		// active; the last line shows that config switches still apply.
		assertTrue(run("tbsplusspawn the_broken_end_plus falsetbe 0 10 0 true").contains("Summoned The Broken End Plus"));
		disable("flyinghe");
		assertEquals("Siluet Plus state 'flyinghe' is disabled in the TBS+ config.\n", run("tbsplusspawn siluet_plus flyinghe"));
		disable("sub_anomaly_1_plus");
		assertEquals("Sub Anomaly 1 Plus spawning is disabled in the TBS+ config.\n", run("tbsplusspawn sub_anomaly_1_plus teleport ~ ~ ~ true"));
	}

	@Test
	void spawnCommandSuggestsEntitiesThenThatEntitysStates() {
		// Entity names come in registration order and are filtered by prefix; once an entity is
		// named, only that entity's states are offered.
		assertEquals(List.of("siluet_plus", "the_broken_end_plus", "sub_anomaly_1_plus"), suggest("tbsplusspawn "));
		assertEquals(List.of("sub_anomaly_1_plus"), suggest("tbsplusspawn su"));
		assertEquals(List.of("falsetbe", "followingtbe"), suggest("tbsplusspawn the_broken_end_plus "));
	}

	@Test
	void modCommandsNeedOperatorLevelTwo() {
		// A source at permission level 1 is below the required level 2, so both commands must
		// throw instead of running.
		CommandSourceStack member = new CommandSourceStack(CommandSource.NULL, player.position(), null, level, 1, "", null, server, player);
		for (String command : new String[] { "sunphase", "tbsplusspawn siluet_plus flyingr2" })
			assertThrows(Exception.class, () -> server.getCommands().getDispatcher().execute(command, member));
	}
}
