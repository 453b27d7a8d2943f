/*
 * Runs on the server after each player tick and uses a per-player countdown to pace spawn attempts
 * for two mobs near that player. While the countdown is above zero it only counts down. At exactly
 * zero, with the player above Y 63, it first tries the broken end mob: the config must allow it,
 * the stored sun phase must be above zero and no such mob may be within 128 blocks, and the chance
 * of success rises with the phase band. It then tries the SILUET_PLUS mob at night. Every attempt
 * resets the countdown, and each successful roll looks for ground 24 to 44 blocks away and plays a
 * sound.
 */
package net.melraren.plus.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.melraren.plus.configuration.TBSPlusConfig;
import net.melraren.plus.entity.TheBrokenEndPlusEntity;
import net.melraren.plus.init.TbsPlusModEntities;
import net.melraren.plus.network.TbsPlusModVariables;

@EventBusSubscriber
public class EntitySpawnerProcedure {

	/**
	 * Client-side ticks return early, so only the server copy of the player drives the countdown
	 * and the spawning.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (event.getEntity().level().isClientSide())
			return;
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it passes null, and the private overload never
	 * reads the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Picks a point on a ring 24 to 44 blocks around the entity at a random angle. Starting at the
	 * entity's Y, it moves up to the first air block, then down while the block below is air, so
	 * the result normally rests on a non-air block. Returns null when the downward scan reaches
	 * the minimum build height, such as a column of air all the way down.
	 */
	private static BlockPos getRandomGroundPosition(ServerLevel level, Entity entity) {
		RandomSource random = RandomSource.create();
		double angle = random.nextDouble() * Math.PI * 2.0D;
		double distance = Mth.nextDouble(random, 24.0D, 44.0D);
		// Example: angle 0 and distance 30 from x 100.5 give spawnX = floor(130.5) = 130, and sin
		// 0 leaves Z at the entity's floored Z.
		int spawnX = Mth.floor(entity.getX() + Math.cos(angle) * distance);
		int spawnZ = Mth.floor(entity.getZ() + Math.sin(angle) * distance);

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(spawnX, Mth.floor(entity.getY()), spawnZ);

		int minY = level.getMinBuildHeight();
		// The upward scan stops two below the maximum build height even if it is still inside
		// solid blocks.
		int maxY = level.getMaxBuildHeight() - 2;

		while (pos.getY() < maxY && !level.getBlockState(pos).isAir()) {
			pos.move(0, 1, 0);
		}

		while (pos.getY() > minY && level.getBlockState(pos.below()).isAir()) {
			pos.move(0, -1, 0);
		}

		if (pos.getY() <= minY)
			return null;

		return pos.immutable();
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// Per-player data attachment that holds the countdown; every change to it below is
		// followed by syncPlayerVariables.
		var playerVars = entity.getData(TbsPlusModVariables.PLAYER_VARIABLES);

		// Example: a countdown of 3 reaches 0 after three ticks, and spawning is first tried on
		// the fourth.
		if (playerVars.playerspawntimer > 0.0) {
			playerVars.playerspawntimer = playerVars.playerspawntimer - 1;
			playerVars.syncPlayerVariables(entity);
			return;
		}

		// A negative countdown passes neither test, and this method never changes it, so that
		// player gets no spawn attempts.
		if (playerVars.playerspawntimer != 0.0)
			return;

		// Players at or below Y 63 are skipped before either roll, including the night one.
		if (entity.getY() <= 63.0) {
			System.out.println("[TBS PLUS] Player Y is too low: " + entity.getY());
			return;
		}

		// A sun phase of 0 or below turns off this whole block, but the night spawn below can
		// still run.
		if (TBSPlusConfig.canSpawnTbePlus() && TbsPlusModVariables.MapVariables.get(world).sunphase > 0.0) {
			// A zero-size box at the player's position, inflated by 128, spans 256 blocks on each
			// axis and is centred on the player.
			AABB box = new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(x, y, z)).inflate(128.0);
			// Any existing entity of this class in the box blocks a new one, no matter which
			// player it was spawned near.
			boolean nearbyTbe = !world.getEntitiesOfClass(TheBrokenEndPlusEntity.class, box, e -> true).isEmpty();

			if (!nearbyTbe) {
				System.out.println("[TBS PLUS] TBE conditions passed. Sunphase: " + TbsPlusModVariables.MapVariables.get(world).sunphase);

				// Success chances per band: above 0 to 4 is 1%, above 4 to 8 and above 8 to 12 are
				// 2.5%, above 12 to 16 is 25%. A phase above 16 matches no band and sets no
				// countdown here.
				if (TbsPlusModVariables.MapVariables.get(world).sunphase > 0.0 && TbsPlusModVariables.MapVariables.get(world).sunphase <= 4.0) {
					// This Math.random value is only logged; the test below draws a value of its
					// own.
					System.out.println("[TBS PLUS] TBE phase 1-4. Roll: " + Math.random());

					if (Math.random() < 0.01) {
						System.out.println("[TBS PLUS] TBE spawn roll SUCCESS.");
						// The 24000-tick wait is set and synced before the spawn, so it holds even
						// when no ground is found or spawn returns null.
						playerVars.playerspawntimer = 24000;
						playerVars.syncPlayerVariables(entity);
						if (world instanceof ServerLevel serverLevel) {
							BlockPos spawnPos = getRandomGroundPosition(serverLevel, entity);
							if (spawnPos != null) {
								System.out.println("[TBS PLUS] Attempting TBE spawn at " + spawnPos);

								Entity entityToSpawn = TbsPlusModEntities.THE_BROKEN_END_PLUS.get().spawn(serverLevel, spawnPos, MobSpawnType.MOB_SUMMONED);

								if (entityToSpawn != null) {
									System.out.println("[TBS PLUS] TBE SPAWNED SUCCESSFULLY: " + entityToSpawn.getUUID());
									// Once the mob is placed, it gets a random yaw from the
									// level's random source.
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								} else {
									System.out.println("[TBS PLUS] TBE SPAWN FAILED: spawn() returned null.");
								}
							} else {
								System.out.println("[TBS PLUS] TBE SPAWN FAILED: no ground position found.");
							}
						}
						if (world instanceof ServerLevel _level) {
							// Runs playsound with permission level 4 and suppressed output,
							// positioned at the player. The @a selector plays the sound to every
							// player, from this position.
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level,
											4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									"/playsound melraren:trevoga ambient @a ~ ~ ~ 1 1");
						}
					} else {
						System.out.println("[TBS PLUS] TBE spawn roll FAILED.");
						// A failed roll waits 12000 ticks, half the wait after a success.
						playerVars.playerspawntimer = 12000;
						playerVars.syncPlayerVariables(entity);
					}
				} else if (TbsPlusModVariables.MapVariables.get(world).sunphase > 4.0 && TbsPlusModVariables.MapVariables.get(world).sunphase <= 8.0) {
					System.out.println("[TBS PLUS] TBE phase 5-8. Roll: " + Math.random());

					// Same flow as the first band; only the 2.5% chance differs.
					if (Math.random() < 0.025) {
						System.out.println("[TBS PLUS] TBE spawn roll SUCCESS.");
						playerVars.playerspawntimer = 24000;
						playerVars.syncPlayerVariables(entity);
						if (world instanceof ServerLevel serverLevel) {
							BlockPos spawnPos = getRandomGroundPosition(serverLevel, entity);
							if (spawnPos != null) {
								System.out.println("[TBS PLUS] Attempting TBE spawn at " + spawnPos);

								Entity entityToSpawn = TbsPlusModEntities.THE_BROKEN_END_PLUS.get().spawn(serverLevel, spawnPos, MobSpawnType.MOB_SUMMONED);

								if (entityToSpawn != null) {
									System.out.println("[TBS PLUS] TBE SPAWNED SUCCESSFULLY: " + entityToSpawn.getUUID());
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								} else {
									System.out.println("[TBS PLUS] TBE SPAWN FAILED: spawn() returned null.");
								}
							} else {
								System.out.println("[TBS PLUS] TBE SPAWN FAILED: no ground position found.");
							}
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level,
											4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									"/playsound melraren:trevoga ambient @a ~ ~ ~ 1 1");
						}
					} else {
						System.out.println("[TBS PLUS] TBE spawn roll FAILED.");
						playerVars.playerspawntimer = 12000;
						playerVars.syncPlayerVariables(entity);
					}
				} else if (TbsPlusModVariables.MapVariables.get(world).sunphase > 8.0 && TbsPlusModVariables.MapVariables.get(world).sunphase <= 12.0) {
					System.out.println("[TBS PLUS] TBE phase 9-12. Roll: " + Math.random());

					// Same flow and the same 2.5% chance as the previous band.
					if (Math.random() < 0.025) {
						System.out.println("[TBS PLUS] TBE spawn roll SUCCESS.");
						playerVars.playerspawntimer = 24000;
						playerVars.syncPlayerVariables(entity);
						if (world instanceof ServerLevel serverLevel) {
							BlockPos spawnPos = getRandomGroundPosition(serverLevel, entity);
							if (spawnPos != null) {
								System.out.println("[TBS PLUS] Attempting TBE spawn at " + spawnPos);

								Entity entityToSpawn = TbsPlusModEntities.THE_BROKEN_END_PLUS.get().spawn(serverLevel, spawnPos, MobSpawnType.MOB_SUMMONED);

								if (entityToSpawn != null) {
									System.out.println("[TBS PLUS] TBE SPAWNED SUCCESSFULLY: " + entityToSpawn.getUUID());
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								} else {
									System.out.println("[TBS PLUS] TBE SPAWN FAILED: spawn() returned null.");
								}
							} else {
								System.out.println("[TBS PLUS] TBE SPAWN FAILED: no ground position found.");
							}
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level,
											4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									"/playsound melraren:trevoga ambient @a ~ ~ ~ 1 1");
						}
					} else {
						System.out.println("[TBS PLUS] TBE spawn roll FAILED.");
						playerVars.playerspawntimer = 12000;
						playerVars.syncPlayerVariables(entity);
					}
				} else if (TbsPlusModVariables.MapVariables.get(world).sunphase > 12.0 && TbsPlusModVariables.MapVariables.get(world).sunphase <= 16.0) {
					System.out.println("[TBS PLUS] TBE phase 13-16. Roll: " + Math.random());

					// The highest band: one roll in four succeeds.
					if (Math.random() < 0.25) {
						System.out.println("[TBS PLUS] TBE spawn roll SUCCESS.");
						playerVars.playerspawntimer = 24000;
						playerVars.syncPlayerVariables(entity);
						if (world instanceof ServerLevel serverLevel) {
							BlockPos spawnPos = getRandomGroundPosition(serverLevel, entity);
							if (spawnPos != null) {
								System.out.println("[TBS PLUS] Attempting TBE spawn at " + spawnPos);

								Entity entityToSpawn = TbsPlusModEntities.THE_BROKEN_END_PLUS.get().spawn(serverLevel, spawnPos, MobSpawnType.MOB_SUMMONED);

								if (entityToSpawn != null) {
									System.out.println("[TBS PLUS] TBE SPAWNED SUCCESSFULLY: " + entityToSpawn.getUUID());
									entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
								} else {
									System.out.println("[TBS PLUS] TBE SPAWN FAILED: spawn() returned null.");
								}
							} else {
								System.out.println("[TBS PLUS] TBE SPAWN FAILED: no ground position found.");
							}
						}
						if (world instanceof ServerLevel _level) {
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z), Vec2.ZERO, _level,
											4, "", Component.literal(""), _level.getServer(), null)
											.withSuppressedOutput(),
									"/playsound melraren:trevoga ambient @a ~ ~ ~ 1 1");
						}
					} else {
						System.out.println("[TBS PLUS] TBE spawn roll FAILED.");
						playerVars.playerspawntimer = 12000;
						playerVars.syncPlayerVariables(entity);
					}
				}
			} else {
				System.out.println("[TBS PLUS] TBE check failed because another TBE is within range.");
			}
		} else {
			System.out.println("[TBS PLUS] TBE conditions failed. Config: " + TBSPlusConfig.canSpawnTbePlus() + " Sunphase: " + TbsPlusModVariables.MapVariables.get(world).sunphase);
		}

		// Runs in the same tick after the TBE block; its timer never shortens the one set above.
		// A world that is not a Level counts as night.
		if (TBSPlusConfig.canSpawnR2Plus() && !(world instanceof Level _lvl && _lvl.isDay())) {
			System.out.println("[TBS PLUS] R2 conditions passed.");

			// 50% roll; success waits at least 6000 ticks, failure 1200.
			if (Math.random() < 0.5) {
				System.out.println("[TBS PLUS] R2 spawn roll SUCCESS.");
				// Example: after a broken end failure set 12000, the countdown stays at 12000; if
				// no broken end roll happened, it goes from 0 to 6000.
				playerVars.playerspawntimer = Math.max(playerVars.playerspawntimer, 6000);
				playerVars.syncPlayerVariables(entity);
				if (world instanceof ServerLevel serverLevel) {
					BlockPos spawnPos = getRandomGroundPosition(serverLevel, entity);
					if (spawnPos != null) {
						System.out.println("[TBS PLUS] Attempting R2 spawn at " + spawnPos);

						// Uses a new ground search, so this mob gets its own random point even if
						// the broken end mob also spawned this tick.
						Entity entityToSpawn = TbsPlusModEntities.SILUET_PLUS.get().spawn(serverLevel, spawnPos, MobSpawnType.MOB_SUMMONED);

						if (entityToSpawn != null) {
							System.out.println("[TBS PLUS] R2 SPAWNED SUCCESSFULLY: " + entityToSpawn.getUUID());
							entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
						} else {
							System.out.println("[TBS PLUS] R2 SPAWN FAILED: spawn() returned null.");
						}
					} else {
						System.out.println("[TBS PLUS] R2 SPAWN FAILED: no ground position found.");
					}
				}
				// The sound plays after every successful roll, whether or not the mob spawned. On
				// the server, playSound with a null player sends it to nearby players; the client
				// branch plays it only locally.
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ambient.cave")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("ambient.cave")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			} else {
				System.out.println("[TBS PLUS] R2 spawn roll FAILED.");
				// Example: from 0 the countdown becomes 1200, so the next attempt comes 1201 ticks
				// later.
				playerVars.playerspawntimer = Math.max(playerVars.playerspawntimer, 1200);
				playerVars.syncPlayerVariables(entity);
			}
		} else {
			System.out.println("[TBS PLUS] R2 conditions failed. Config: " + TBSPlusConfig.canSpawnR2Plus() + " IsDay: " + (world instanceof Level _dayLvl && _dayLvl.isDay()));
		}
	}
}
