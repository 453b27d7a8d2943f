/*
 * Client-only mod bus hook that pairs each particle type with a provider built from that type's
 * sprite set.
 */
package net.melraren.plus.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.melraren.plus.client.particle.AnomalyParticle;
import net.melraren.plus.client.particle.ObstructionParticle;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TbsPlusModParticles {
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// registerSpriteSet loads the sprites named in the particle's json under
		// assets/tbs_plus/particles, keyed by the type id.
		event.registerSpriteSet(TbsPlusModParticleTypes.ANOMALY.get(), AnomalyParticle::provider);
		event.registerSpriteSet(TbsPlusModParticleTypes.OBSTRUCTION.get(), ObstructionParticle::provider);
	}
}
