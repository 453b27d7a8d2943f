// Stand-in of Minecraft's server level.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
	public MinecraftServer getServer() { return server; }
	public DimensionDataStorage getDataStorage() { return dataStorage; }
	/**
	 * Every position gets the same empty DifficultyInstance here, while Minecraft works it out
	 * from the world difficulty, time and the chunk.
	 */
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
	/**
	 * Only the entity itself is added here; Minecraft also adds each of its passengers.
	 */
	public void addFreshEntityWithPassengers(Entity entity) { addFreshEntity(entity); }
	public void setDayTime(long time) { dayTime = time; }
	public void tick() {
		dayTime++;
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) { entity.tickCount++; entity.tick(); }
		}
		NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
	}
}
