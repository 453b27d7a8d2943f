/*
 * Acts as a natural spawn condition. It returns false when config disallows the spawn; otherwise
 * it returns true only in the Overworld, at a position that can see the sky from below water. A
 * world that is not a Level is treated as the Overworld.
 */
package net.melraren.plus.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.melraren.plus.configuration.TBSPlusConfig;

public class SubAnomaly1PlusNaturalEntitySpawningConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (!TBSPlusConfig.canSpawnSa1Plus())
			return false;
		return ((world instanceof Level _lvl ? _lvl.dimension() : Level.OVERWORLD) == Level.OVERWORLD) && world.canSeeSkyFromBelowWater(BlockPos.containing(x, y, z));
	}
}
