// Stand-in of Minecraft's client: the player's client twin; after each tick it prints what the overlays draw when that changes.
package net.minecraft.client;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public Player player;
	public final ParticleEngine particleEngine = new ParticleEngine();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private List<String> drawn = List.of();
	public static Minecraft getInstance() { return INSTANCE; }
	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
	public void renderGui() {
		GuiGraphics graphics = new GuiGraphics();
		// Only the Pre event is posted, while the real GUI pass also draws the HUD and posts Post.
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		if (!graphics.drawn().equals(drawn))
			System.out.println("[overlay] " + (graphics.drawn().isEmpty() ? "nothing drawn" : String.join(", ", graphics.drawn())));
		drawn = graphics.drawn();
	}
}
