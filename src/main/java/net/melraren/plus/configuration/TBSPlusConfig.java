/*
 * Builds the common config spec once in a static block and exposes typed queries over it: three
 * spawning switches and six per-state switches, grouped by entity. Every value defaults to true
 * and is read through the spec on each call, so it reflects the loaded config file.
 */
package net.melraren.plus.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class TBSPlusConfig {
	public static final ModConfigSpec SPEC;
	private static final ModConfigSpec.BooleanValue SPAWN_R2_PLUS;
	private static final ModConfigSpec.BooleanValue SPAWN_TBE_PLUS;
	private static final ModConfigSpec.BooleanValue SPAWN_SA1_PLUS;
	private static final ModConfigSpec.BooleanValue FLYINGR2;
	private static final ModConfigSpec.BooleanValue FLYINGHE;
	private static final ModConfigSpec.BooleanValue FALSETBE;
	private static final ModConfigSpec.BooleanValue FOLLOWINGTBE;
	private static final ModConfigSpec.BooleanValue OBSTRUCTION;
	private static final ModConfigSpec.BooleanValue TELEPORT;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
		// push and pop nest the keys, so these sit in a spawning section of the file, e.g.
		// spawning.siluet_plus.
		builder.push("spawning");
		SPAWN_R2_PLUS = builder.comment("Whether Siluet Plus (R2) can spawn").define("siluet_plus", true);
		SPAWN_TBE_PLUS = builder.comment("Whether The Broken End Plus can spawn").define("the_broken_end_plus", true);
		SPAWN_SA1_PLUS = builder.comment("Whether Sub Anomaly 1 Plus can spawn").define("sub_anomaly_1_plus", true);
		builder.pop();
		// Each state can be turned off on its own.
		builder.push("states");
		// These key strings are also the state names the entities store in DATA_state and the
		// names the is...StateEnabled switches match, so renaming one means renaming the other.
		FLYINGR2 = builder.define("flyingr2", true);
		FLYINGHE = builder.define("flyinghe", true);
		FALSETBE = builder.define("falsetbe", true);
		FOLLOWINGTBE = builder.define("followingtbe", true);
		OBSTRUCTION = builder.define("obstruction", true);
		TELEPORT = builder.define("teleport", true);
		builder.pop();
		// Built only after both sections are closed; SPEC is what the mod constructor registers as
		// the common config.
		SPEC = builder.build();
	}

	/**
	 * Each spawning query reads its switch afresh, so a reloaded config takes effect on the next
	 * call.
	 */
	public static boolean canSpawnR2Plus() {
		return SPAWN_R2_PLUS.get();
	}

	public static boolean canSpawnTbePlus() {
		return SPAWN_TBE_PLUS.get();
	}

	public static boolean canSpawnSa1Plus() {
		return SPAWN_SA1_PLUS.get();
	}

	// An unknown state, such as "despawning", is not enabled.
	public static boolean isR2PlusStateEnabled(String state) {
		// Each query recognises only its own entity's states, so asking this one about falsetbe
		// returns false even though that switch exists.
		return switch (state) {
			case "flyingr2" -> FLYINGR2.get();
			case "flyinghe" -> FLYINGHE.get();
			default -> false;
		};
	}

	public static boolean isTbePlusStateEnabled(String state) {
		return switch (state) {
			case "falsetbe" -> FALSETBE.get();
			case "followingtbe" -> FOLLOWINGTBE.get();
			default -> false;
		};
	}

	public static boolean isSa1PlusStateEnabled(String state) {
		return switch (state) {
			case "obstruction" -> OBSTRUCTION.get();
			case "teleport" -> TELEPORT.get();
			default -> false;
		};
	}
}
