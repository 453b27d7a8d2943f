/*
 * Runs each tick for a SiluetPlusEntity. It removes the entity when config disables its state and
 * advances two tick counters. It turns the entity toward players within 128 blocks and, every 100
 * ticks, jumps it halfway toward the nearest one. When a player comes within 5 blocks, it summons
 * a siluet above and vanishes. It is also removed after 6000 ticks or during daytime.
 */
package net.melraren.plus.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.melraren.plus.configuration.TBSPlusConfig;
import net.melraren.plus.entity.SiluetPlusEntity;

public class SiluetPlusOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only the server discards the entity; the client just skips the rest of the tick, because
		// removal reaches clients from the server.
		if (entity instanceof SiluetPlusEntity _datEntS && !TBSPlusConfig.isR2PlusStateEnabled(_datEntS.getEntityData().get(SiluetPlusEntity.DATA_state))) {
			if (!entity.level().isClientSide())
				entity.discard();
			return;
		}
		// r2tick paces the jumps and despawnsin measures lifetime; both rise by one per tick
		// before any check below reads them.
		if (entity instanceof SiluetPlusEntity _datEntSetI)
			_datEntSetI.getEntityData().set(SiluetPlusEntity.DATA_r2tick, (entity instanceof SiluetPlusEntity _datEntI ? _datEntI.getEntityData().get(SiluetPlusEntity.DATA_r2tick) : 0) + 1);
		if (entity instanceof SiluetPlusEntity _datEntSetI)
			_datEntSetI.getEntityData().set(SiluetPlusEntity.DATA_despawnsin, (entity instanceof SiluetPlusEntity _datEntI ? _datEntI.getEntityData().get(SiluetPlusEntity.DATA_despawnsin) : 0) + 1);
		{
			Vec3 _center = new Vec3(x, y, z);
			// The search area is a cube 256 blocks wide around the position, sorted nearest first,
			// so the last lookAt in the loop leaves the entity facing the farthest player found.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(128.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player) {
					entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entityiterator.getX(), (entityiterator.getY() + 1.55), entityiterator.getZ()));
					// Only the nearest player can pass this check in a given tick, because the
					// counter is reset to 0 right after the jump.
					if ((entity instanceof SiluetPlusEntity _datEntI ? _datEntI.getEntityData().get(SiluetPlusEntity.DATA_r2tick) : 0) >= 100) {
						// The entity moves halfway along each axis: an entity at x=0 with a player
						// at x=10 lands at x=5, so repeated jumps halve the gap.
						entity.teleportTo(entity.getX() + ((entityiterator.getX() - entity.getX()) * 0.5), entity.getY() + ((entityiterator.getY() - entity.getY()) * 0.5), entity.getZ() + ((entityiterator.getZ() - entity.getZ()) * 0.5));
						if (entity instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(entity.getX() + ((entityiterator.getX() - entity.getX()) * 0.5), entity.getY() + ((entityiterator.getY() - entity.getY()) * 0.5), entity.getZ() + ((entityiterator.getZ() - entity.getZ()) * 0.5), entity.getYRot(), entity.getXRot());
						if (world instanceof ServerLevel _level) {
							// The sound plays at the entity's position for every player at volume
							// 2, with an integer pitch from 0 to 2 inclusive.
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"playsound melraren:textmadness1 ambient @a ~ ~ ~ 2 " + Mth.nextInt(RandomSource.create(), 0, 2));
						}
						if (entity instanceof SiluetPlusEntity _datEntSetI)
							_datEntSetI.getEntityData().set(SiluetPlusEntity.DATA_r2tick, 0);
					}
				}
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// The contact check uses a cube 10 blocks wide; every player inside repeats the summon
			// and the sound.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5.0), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if (entityiterator instanceof Player) {
					if (world instanceof ServerLevel _level) {
						// The command source sits 5 blocks above the entity, so the summoned
						// siluet appears there.
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(x, (y + 5), z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"summon melraren:siluet");
					}
					if (world instanceof ServerLevel _level) {
						_level.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
								"playsound melraren:textmadness1 ambient @a ~ ~ ~ 1 " + Mth.nextInt(RandomSource.create(), 0, 0));
					}
					// discard does not return, so the despawn check below still runs this tick.
					if (!entity.level().isClientSide())
						entity.discard();
				}
			}
		}
		// 6000 ticks is five minutes at the normal 20 ticks per second; a world that is not a
		// Level never counts as day.
		if ((entity instanceof SiluetPlusEntity _datEntI ? _datEntI.getEntityData().get(SiluetPlusEntity.DATA_despawnsin) : 0) >= 6000 || world instanceof Level _lvlDay && _lvlDay.isDay()) {
			if (!entity.level().isClientSide())
				entity.discard();
			if (entity instanceof SiluetPlusEntity _datEntSetI)
				_datEntSetI.getEntityData().set(SiluetPlusEntity.DATA_despawnsin, 0);
		}
	}
}
