// Stand-in of Minecraft's effect instance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	public MobEffectInstance(Holder<MobEffect> effect, int duration) { this.effect = effect; this.duration = duration; }
	public Holder<MobEffect> getEffect() { return effect; }
	/**
	 * The result of applyEffectTick is ignored here, while in Minecraft a false result removes the
	 * effect.
	 */
	public boolean tick(LivingEntity entity) {
		if (duration > 0) {
			if (effect.value().shouldApplyEffectTickThisTick(duration, 0))
				effect.value().applyEffectTick(entity, 0);
			duration--;
		}
		return duration > 0;
	}
}
