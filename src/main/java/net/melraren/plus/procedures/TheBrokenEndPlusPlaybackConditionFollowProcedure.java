/*
 * Returns true only for a living TheBrokenEndPlusEntity whose synced state is "followingtbe"; any
 * other entity type compares an empty string, and a null entity returns false.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.entity.TheBrokenEndPlusEntity;

public class TheBrokenEndPlusPlaybackConditionFollowProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof TheBrokenEndPlusEntity _datEntS ? _datEntS.getEntityData().get(TheBrokenEndPlusEntity.DATA_state) : "").equals("followingtbe") && entity.isAlive()) {
			return true;
		}
		return false;
	}
}
