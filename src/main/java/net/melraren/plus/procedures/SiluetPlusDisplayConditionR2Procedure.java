/*
 * Returns true only when the entity is a SiluetPlusEntity whose synced state is "flyingr2"; any
 * other entity type compares an empty string and gets false.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.melraren.plus.entity.SiluetPlusEntity;

public class SiluetPlusDisplayConditionR2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity instanceof SiluetPlusEntity _datEntS ? _datEntS.getEntityData().get(SiluetPlusEntity.DATA_state) : "").equals("flyingr2")) {
			return true;
		}
		return false;
	}
}
