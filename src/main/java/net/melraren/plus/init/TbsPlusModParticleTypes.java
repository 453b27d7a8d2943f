/*
 * Deferred register for the mod's two particle types, which the mod constructor attaches to the
 * mod bus. The client particle registration binds a provider to each type.
 */
package net.melraren.plus.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melraren.plus.TbsPlusMod;

public class TbsPlusModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(Registries.PARTICLE_TYPE, TbsPlusMod.MODID);
	/**
	 * false leaves these particles subject to the client's usual distance and particle-setting
	 * limits.
	 */
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ANOMALY = REGISTRY.register("anomaly", () -> new SimpleParticleType(false));
	public static final DeferredHolder<ParticleType<?>, SimpleParticleType> OBSTRUCTION = REGISTRY.register("obstruction", () -> new SimpleParticleType(false));
}
