// Stand-in of Minecraft's level accessor.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	long dayTime();
	DimensionType dimensionType();
	RandomSource getRandom();
	boolean isClientSide();
	boolean canSeeSkyFromBelowWater(BlockPos pos);
	<T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter);
}
