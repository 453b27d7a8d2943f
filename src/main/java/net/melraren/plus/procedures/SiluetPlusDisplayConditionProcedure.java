/*
 * Returns true only when the entity is a SiluetPlusEntity whose synced state is "flyinghe"; any
 * other entity type compares an empty string and gets false.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.entity.SiluetPlusEntity;

public class SiluetPlusDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof SiluetPlusEntity _datEntS ? _datEntS.getEntityData().get(SiluetPlusEntity.DATA_state) : "").equals("flyinghe")) {
			return true;
		}
		return false;
	}
}
