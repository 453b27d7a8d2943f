/*
 * Returns the obstructed flag from the entity's attached player variables, or false for a null
 * entity; the two obstruction procedures write this flag.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.network.TbsPlusModVariables;

public class ObstructedViewDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getData(TbsPlusModVariables.PLAYER_VARIABLES)).obstructed) {
			return true;
		}
		return false;
	}
}
