/*
 * Sets the entity's attached obstructed flag to true on every call and syncs its player variables,
 * so the overlay condition reports true.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.network.TbsPlusModVariables;

public class ErrObstructionOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			TbsPlusModVariables.PlayerVariables _vars = entity.getData(TbsPlusModVariables.PLAYER_VARIABLES);
			_vars.obstructed = true;
			_vars.syncPlayerVariables(entity);
		}
	}
}
