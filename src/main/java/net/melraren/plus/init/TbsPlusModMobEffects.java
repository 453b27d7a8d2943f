/*
 * Registers the error-obstruction mob effect. On the game event bus, both removal and natural
 * expiry of that effect go to a single cleanup procedure, so the effect's end is handled the same
 * way however it comes about.
 */
package net.melraren.plus.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melraren.plus.TbsPlusMod;
import net.melraren.plus.potion.ErrObstructionMobEffect;
import net.melraren.plus.procedures.ErrObstructionEffectExpiresProcedure;

@EventBusSubscriber
public class TbsPlusModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(Registries.MOB_EFFECT, TbsPlusMod.MODID);
	public static final DeferredHolder<MobEffect, MobEffect> ERR_OBSTRUCTION = REGISTRY.register("err_obstruction", () -> new ErrObstructionMobEffect());

	@SubscribeEvent
	public static void onEffectRemoved(MobEffectEvent.Remove event) {
		expireEffects(event.getEntity(), event.getEffectInstance());
	}

	@SubscribeEvent
	public static void onEffectExpired(MobEffectEvent.Expired event) {
		expireEffects(event.getEntity(), event.getEffectInstance());
	}

	private static void expireEffects(Entity entity, MobEffectInstance effectInstance) {
		// A Remove event can carry a null instance, so that is checked first. Comparing the
		// holder's value to the registered effect filters out every other effect.
		if (effectInstance != null && effectInstance.getEffect().value() == ERR_OBSTRUCTION.get())
			ErrObstructionEffectExpiresProcedure.execute(entity);
	}
}
