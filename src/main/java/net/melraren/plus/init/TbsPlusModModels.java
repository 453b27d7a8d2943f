/*
 * Client-only mod bus hook that registers the tbeold model's layer definition, so renderers can
 * bake that layer by its location.
 */
package net.melraren.plus.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.melraren.plus.client.model.tbeold;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TbsPlusModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer is called by the game when layers are baked, not here.
		event.registerLayerDefinition(tbeold.LAYER_LOCATION, tbeold::createBodyLayer);
	}
}
