/*
 * Sets the entity's attached obstructed flag to false and syncs its player variables, which
 * switches off the overlay condition that reads this flag.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.network.TbsPlusModVariables;

public class ErrObstructionEffectExpiresProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			TbsPlusModVariables.PlayerVariables _vars = entity.getData(TbsPlusModVariables.PLAYER_VARIABLES);
			_vars.obstructed = false;
			_vars.syncPlayerVariables(entity);
		}
	}
}
