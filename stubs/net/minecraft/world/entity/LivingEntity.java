// Stand-in of Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
	public ItemStack getMainHandItem() { return ItemStack.EMPTY; }
	public ItemStack getOffhandItem() { return ItemStack.EMPTY; }
	/**
	 * An existing instance of the same effect is replaced outright here, while Minecraft merges
	 * the two.
	 */
	public boolean addEffect(MobEffectInstance effect) { activeEffects.put(effect.getEffect().value(), effect); return true; }
	public boolean removeEffect(Holder<MobEffect> effect) {
		MobEffectInstance instance = activeEffects.get(effect.value());
		if (instance == null)
			return false;
		// Cancelling this event changes nothing here, unlike NeoForge.
		NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, instance));
		activeEffects.remove(effect.value());
		return true;
	}
	public boolean removeAllEffects() {
		List<MobEffectInstance> effects = List.copyOf(activeEffects.values());
		effects.forEach(effect -> removeEffect(effect.getEffect()));
		return !effects.isEmpty();
	}
	public void baseTick() {
		super.baseTick();
		for (MobEffectInstance effect : List.copyOf(activeEffects.values())) {
			if (!effect.tick(this)) {
				NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, effect));
				activeEffects.remove(effect.getEffect().value());
			}
		}
	}
}
