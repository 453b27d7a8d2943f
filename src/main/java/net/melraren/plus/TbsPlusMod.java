/*
 * Entry point the mod loader builds once. Its constructor hands the item, entity, mob-effect,
 * particle and player-attachment deferred registers to the mod event bus, so their entries are
 * created when the registry events fire. It also registers the common config spec.
 */
package net.melraren.plus;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.melraren.plus.configuration.TBSPlusConfig;
import net.melraren.plus.init.TbsPlusModEntities;
import net.melraren.plus.init.TbsPlusModItems;
import net.melraren.plus.init.TbsPlusModMobEffects;
import net.melraren.plus.init.TbsPlusModParticleTypes;
import net.melraren.plus.network.TbsPlusModVariables;

@Mod("tbs_plus")
public class TbsPlusMod {
	public static final String MODID = "tbs_plus";

	public TbsPlusMod(IEventBus modEventBus, ModContainer modContainer) {
		TbsPlusModItems.REGISTRY.register(modEventBus);
		TbsPlusModEntities.REGISTRY.register(modEventBus);
		TbsPlusModMobEffects.REGISTRY.register(modEventBus);
		TbsPlusModParticleTypes.REGISTRY.register(modEventBus);
		TbsPlusModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, TBSPlusConfig.SPEC);
	}
}
