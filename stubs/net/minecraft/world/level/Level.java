// Stand-in of Minecraft's level: flat, solid below Y 64; it prints what enters, leaves and sounds.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.*;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("dimension"), ResourceLocation.withDefaultNamespace("overworld"));
	private static final BlockState AIR = new BlockState(true), STONE = new BlockState(false);
	protected final List<Entity> entities = new ArrayList<>();
	private final DimensionType dimensionType = new DimensionType();
	private final RandomSource random = RandomSource.create();
	private final boolean isClientSide;
	protected long dayTime;
	protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }
	public boolean isClientSide() { return isClientSide; }
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	public DimensionType dimensionType() { return dimensionType; }
	public long dayTime() { return dayTime; }
	/**
	 * Day time alone decides this here, while Minecraft uses the sky darkness.
	 */
	public boolean isDay() { return dayTime % 24000L < 13000L; }
	public RandomSource getRandom() { return random; }
	public int getMinBuildHeight() { return -64; }
	public int getMaxBuildHeight() { return 320; }
	public BlockState getBlockState(BlockPos pos) { return pos.getY() < 64 ? STONE : AIR; }
	public boolean canSeeSkyFromBelowWater(BlockPos pos) { return pos.getY() >= 64; }
	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
	}
	public boolean addFreshEntity(Entity entity) {
		// Each entity is added and reported as a success here, while Minecraft's server level
		// refuses one whose UUID is already present.
		entities.add(entity);
		System.out.println("[world] added " + entity + " at " + entity.position());
		return true;
	}
	public void removeEntity(Entity entity) {
		if (entities.remove(entity))
			System.out.println("[world] removed " + entity);
	}
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		System.out.println("[sound] " + sound.location() + " at " + pos);
	}
	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
}
