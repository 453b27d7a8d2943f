/*
 * On each call, lets a player who is neither in creative nor a spectator fly and take no damage
 * only while the admin exec item is in either hand. When the item is not held, both abilities are
 * cleared and flight stops.
 */
package net.melraren.plus.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.melraren.plus.init.TbsPlusModItems;

public class AdminExecToolInInventoryTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player player) {
			// Creative players already have these abilities, so returning here keeps them from
			// being switched off when the item is not held.
			if (player.getAbilities().instabuild)
				return;
			if (entity.isSpectator())
				return;
			boolean hasitem = player.getMainHandItem().getItem() == TbsPlusModItems.ADMIN_EXEC.get() || player.getOffhandItem().getItem() == TbsPlusModItems.ADMIN_EXEC.get();
			// Holding the item in either hand grants both; releasing it clears both and stops flight.
			player.getAbilities().invulnerable = hasitem;
			player.getAbilities().mayfly = hasitem;
			if (!hasitem)
				player.getAbilities().flying = false;
			// Pushes the changed ability flags to the client so flight and invulnerability take
			// effect there too.
			player.onUpdateAbilities();
		}
	}
}
