/*
 * Returns true only for a living TheBrokenEndPlusEntity whose synced state is "despawning"; other
 * entity types compare an empty string and get false.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.entity.TheBrokenEndPlusEntity;

public class TheBrokenEndPlusPlaybackConditionDespawnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TheBrokenEndPlusEntity _datEntS ? _datEntS.getEntityData().get(TheBrokenEndPlusEntity.DATA_state) : "").equals("despawning") && entity.isAlive();
	}
}
