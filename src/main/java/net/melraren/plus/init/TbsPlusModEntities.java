/*
 * Declares the three mob entity types in a deferred register and, on the mod bus, attaches their
 * spawn placement and default attributes. The holders resolve only after the mod constructor has
 * registered REGISTRY, so the get() calls here and in the renderer registration happen in later
 * loading events.
 */
package net.melraren.plus.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melraren.plus.TbsPlusMod;
import net.melraren.plus.entity.SiluetPlusEntity;
import net.melraren.plus.entity.SubAnomaly1PlusEntity;
import net.melraren.plus.entity.TheBrokenEndPlusEntity;
import net.melraren.plus.procedures.SubAnomaly1PlusNaturalEntitySpawningConditionProcedure;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class TbsPlusModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, TbsPlusMod.MODID);
	/**
	 * All three use the monster category and a 0.6 by 1.8 hitbox, the size of a player.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<SiluetPlusEntity>> SILUET_PLUS = register("siluet_plus", EntityType.Builder.<SiluetPlusEntity>of(SiluetPlusEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<TheBrokenEndPlusEntity>> THE_BROKEN_END_PLUS = register("the_broken_end_plus",
			EntityType.Builder.<TheBrokenEndPlusEntity>of(TheBrokenEndPlusEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));
	public static final DeferredHolder<EntityType<?>, EntityType<SubAnomaly1PlusEntity>> SUB_ANOMALY_1_PLUS = register("sub_anomaly_1_plus",
			EntityType.Builder.<SubAnomaly1PlusEntity>of(SubAnomaly1PlusEntity::new, MobCategory.MONSTER).sized(0.6f, 1.8f));

	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is captured and built lazily inside the supplier when the registry fires,
		// using the registry name as the type id.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(registryname));
	}

	@SubscribeEvent
	public static void init(RegisterSpawnPlacementsEvent event) {
		// Only Sub Anomaly 1 gets a placement rule. It spawns on the ground at the
		// motion-blocking-no-leaves height, and only where the natural spawning procedure passes
		// for that block position. REPLACE discards any predicate already registered for this type
		// instead of combining with it.
		event.register(SUB_ANOMALY_1_PLUS.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> SubAnomaly1PlusNaturalEntitySpawningConditionProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ()), RegisterSpawnPlacementsEvent.Operation.REPLACE);
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// A mob type cannot be spawned without an attribute map; these use the vanilla mob
		// defaults with no overrides.
		event.put(SILUET_PLUS.get(), Mob.createMobAttributes().build());
		event.put(THE_BROKEN_END_PLUS.get(), Mob.createMobAttributes().build());
		event.put(SUB_ANOMALY_1_PLUS.get(), Mob.createMobAttributes().build());
	}
}
