/*
 * Defines a neutral mob effect that shows the obstruction particle and, on every tick while it is
 * active, runs the obstruction procedure on the affected entity before deferring to the base
 * class.
 */
package net.melraren.plus.potion;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.melraren.plus.init.TbsPlusModParticleTypes;
import net.melraren.plus.procedures.ErrObstructionOnEffectActiveTickProcedure;

public class ErrObstructionMobEffect extends MobEffect {
	public ErrObstructionMobEffect() {
		// The second argument is the colour value that MobEffect stores for this effect.
		super(MobEffectCategory.NEUTRAL, -16777216);
	}

	@Override
	public ParticleOptions createParticleOptions(MobEffectInstance mobEffectInstance) {
		return TbsPlusModParticleTypes.OBSTRUCTION.get();
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Returning true for any duration or amplifier makes applyEffectTick run on every tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// The procedure runs first; the returned boolean comes from the base class and decides
		// whether the effect stays.
		ErrObstructionOnEffectActiveTickProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
