// Stand-in of Minecraft's mob effect.
package net.minecraft.world.effect;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {}
	/**
	 * This stub gives null, while Minecraft builds the effect's colored particle options.
	 */
	public ParticleOptions createParticleOptions(MobEffectInstance instance) { return null; }
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }
	public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
}
