/*
 * Advances the world-wide sunphase counter by one, wraps it back to 0 once it has reached 16,
 * syncs it, and reports the new value to a player on the server side.
 */
package net.melraren.plus.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.melraren.plus.network.TbsPlusModVariables;

public class SunphaseForceProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Values cycle from 0 through 16: 15 becomes 16 and 16 becomes 0; any stored value above
		// 16 also resets to 0.
		if (TbsPlusModVariables.MapVariables.get(world).sunphase >= 16) {
			TbsPlusModVariables.MapVariables.get(world).sunphase = 0;
			TbsPlusModVariables.MapVariables.get(world).syncData(world);
		} else {
			TbsPlusModVariables.MapVariables.get(world).sunphase = TbsPlusModVariables.MapVariables.get(world).sunphase + 1;
			TbsPlusModVariables.MapVariables.get(world).syncData(world);
		}
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal(("Set Sun Phase to " + new DecimalFormat("##").format(TbsPlusModVariables.MapVariables.get(world).sunphase))), false);
	}
}
