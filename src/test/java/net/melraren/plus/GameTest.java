package net.melraren.plus;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.junit.jupiter.api.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.ModLoader;
import net.melraren.plus.network.TbsPlusModVariables;

/** Starts the stand-in game with the mod loaded, as the README's start does, and types commands as the player. */
abstract class GameTest {
	static final Path CONFIG = Path.of("config", "tbs_plus-common.toml");
	MinecraftServer server;
	ServerLevel level;
	ServerPlayer player;

	@BeforeEach
	void start() {
		ModLoader.load();
		server = new MinecraftServer();
		level = server.overworld();
		player = server.getPlayer();
	}

	@AfterEach
	void restoreConfig() throws IOException {
		Files.deleteIfExists(CONFIG);
		ModLoader.loadConfigs();
	}

	/** Returns all that the game printed while it ran the command. */
	String run(String command) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/** Turns a toggle off in the config file and reads it again, as a restart does. */
	void disable(String key) throws IOException {
		Files.writeString(CONFIG, Files.readString(CONFIG).replace(key + " = true", key + " = false"));
		ModLoader.loadConfigs();
	}

	static TbsPlusModVariables.PlayerVariables vars(Entity entity) {
		return entity.getData(TbsPlusModVariables.PLAYER_VARIABLES);
	}

	TbsPlusModVariables.MapVariables world() {
		return TbsPlusModVariables.MapVariables.get(level);
	}

	<T extends Entity> List<T> all(Class<T> type) {
		return level.getEntitiesOfClass(type, new AABB(-1000, -100, -1000, 1000, 400, 1000), e -> true);
	}
}
