/*
 * Client-only mod bus hook that binds each of the three entity types to its renderer constructor
 * when the renderer registration event fires, after the entity register has created the types.
 */
package net.melraren.plus.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.melraren.plus.client.renderer.SiluetPlusRenderer;
import net.melraren.plus.client.renderer.SubAnomaly1PlusRenderer;
import net.melraren.plus.client.renderer.TheBrokenEndPlusRenderer;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TbsPlusModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructors are called later, when the game builds its renderers, with a context
		// that supplies the baked model layers.
		event.registerEntityRenderer(TbsPlusModEntities.SILUET_PLUS.get(), SiluetPlusRenderer::new);
		event.registerEntityRenderer(TbsPlusModEntities.THE_BROKEN_END_PLUS.get(), TheBrokenEndPlusRenderer::new);
		event.registerEntityRenderer(TbsPlusModEntities.SUB_ANOMALY_1_PLUS.get(), SubAnomaly1PlusRenderer::new);
	}
}
