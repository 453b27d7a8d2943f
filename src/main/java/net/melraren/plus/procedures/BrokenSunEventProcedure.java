/*
 * On the server, after every tick of each level, compares the current day number with the day
 * start stored in shared map variables, and advances a stored sun phase once for every day that
 * passed. Phases 1 to 8 count up; from 8 a 1-in-15 roll goes to 9 and otherwise back to 1; 9 to 16
 * count up; 16 wraps to 0. Days 50 and 58 force phases 1 and 9, and on a full-moon day a rare roll
 * forces phase 1. All changes are synced once, after the loop.
 */
package net.melraren.plus.procedures;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.melraren.plus.network.TbsPlusModVariables;

@EventBusSubscriber
public class BrokenSunEventProcedure {

	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		if (event.getLevel().isClientSide())
			return;
		tryAdvanceDay(event.getLevel());
	}

	public static void tryAdvanceDay(LevelAccessor world) {
		var vars = TbsPlusModVariables.MapVariables.get(world);

		long dayTime = world.dayTime();
		// floorDiv keeps negative day times on the right day: -1 gives day -1, not 0, and 47999
		// gives day 1 with a start of 24000.
		long currentDay = Math.floorDiv(dayTime, 24000L);
		long currentDayStart = currentDay * 24000L;

		// A stored value below 0 counts as unset, so this call only records the current day's
		// start and advances no phase.
		if (vars.lastsunday < 0.0) {
			vars.lastsunday = currentDayStart;
			vars.syncData(world);
			System.out.println("[TBS PLUS] Initialized day tracker: " + currentDayStart);
			return;
		}

		long lastDayStart = (long) vars.lastsunday;
		long lastDay = Math.floorDiv(lastDayStart, 24000L);

		// Time set back to an earlier day moves the tracker back with it.
		if (currentDay <= lastDay) {
			if (currentDay < lastDay) {
				vars.lastsunday = currentDayStart;
				vars.syncData(world);
			}
			return;
		}

		// Example: a stored start of 48000 (day 2) and a current time of 120500 (day 5) give 3
		// days, simulated as days 3, 4 and 5.
		long daysPassed = currentDay - lastDay;

		System.out.println("[TBS PLUS] Day change detected. Old day: " + lastDay + " New day: " + currentDay + " Days passed: " + daysPassed);

		vars.lastsunday = currentDayStart;

		for (long i = 0; i < daysPassed; i++) {
			long day = lastDay + i + 1;

			if (day == 50) {
				vars.sunphase = 1.0;
				System.out.println("[TBS PLUS] Forced Broken Sun event on day 50.");
				// continue skips the normal step, so the next simulated day advances from the
				// forced phase.
				continue;
			}

			if (day == 58) {
				vars.sunphase = 9.0;
				System.out.println("[TBS PLUS] Forced Phase 9 on day 58. (Not 59 cuz phase 1 is day 50 not 51");
				continue;
			}

			double phase = vars.sunphase;

			if (phase < 0.0)
				phase = 0.0;

			if (phase > 16.0)
				phase = 0.0;

			long simulatedDayTime = day * 24000L;
			// The moon phase comes from each simulated day's start rather than the live time, so
			// every skipped day gets its own full-moon check.
			int simulatedMoonPhase = world.dimensionType().moonPhase(simulatedDayTime);

			// This is a 1-in-166668 chance, drawn from a new RandomSource, and only on days whose
			// moon phase is 0.
			if (simulatedMoonPhase == 0 && RandomSource.create().nextInt(166668) == 2018) {
				vars.sunphase = 1.0;
				System.out.println("[TBS PLUS] Broken Sun event triggered. Sunphase set to 1.");
				continue;
			}

			// Phase 0 matches no branch and stays 0 until a forced day or the rare roll changes
			// it.
			if (phase >= 1.0 && phase <= 7.0) {
				phase = phase + 1.0;
			} else if (phase == 8.0) {
				if (RandomSource.create().nextInt(15) == 0) {
					phase = 9.0;
				} else {
					phase = 1.0;
				}
			} else if (phase >= 9.0 && phase <= 15.0) {
				phase = phase + 1.0;
			} else if (phase >= 16.0) {
				phase = 0.0;
			}

			if (phase < 0.0) {
				phase = 0.0;
			}
			if (phase > 16.0) {
				phase = 0.0;
			}

			vars.sunphase = phase;
			System.out.println("[TBS PLUS] Sunphase advanced to: " + phase);
		}

		vars.syncData(world);
	}
}
