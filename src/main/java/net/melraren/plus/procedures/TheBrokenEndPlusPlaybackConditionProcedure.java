/*
 * Returns true only when config enables the "falsetbe" state and the entity is a living
 * TheBrokenEndPlusEntity in that state; the config check runs first and short-circuits.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.configuration.TBSPlusConfig;
import net.melraren.plus.entity.TheBrokenEndPlusEntity;

public class TheBrokenEndPlusPlaybackConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return TBSPlusConfig.isTbePlusStateEnabled("falsetbe") && (entity instanceof TheBrokenEndPlusEntity _datEntS ? _datEntS.getEntityData().get(TheBrokenEndPlusEntity.DATA_state) : "").equals("falsetbe") && entity.isAlive();
	}
}
