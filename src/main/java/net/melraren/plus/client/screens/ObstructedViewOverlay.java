/*
 * Client-only GUI hook that runs before the HUD is drawn each frame. While the overlay procedure
 * reports the local player as obstructed, it stretches the obstructed-view image over the whole
 * screen.
 */
package net.melraren.plus.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.melraren.plus.procedures.ObstructedViewDisplayOverlayIngameProcedure;

@EventBusSubscriber({Dist.CLIENT})
public class ObstructedViewOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		// Null when no world is loaded; it is passed to the procedure unchecked.
		Player entity = Minecraft.getInstance().player;
		if (ObstructedViewDisplayOverlayIngameProcedure.execute(entity))
			event.getGuiGraphics().blit(ResourceLocation.parse("tbs_plus:textures/screens/obstructed_view.png"), 0, 0, 0, 0, w, h, w, h);
	}
}
