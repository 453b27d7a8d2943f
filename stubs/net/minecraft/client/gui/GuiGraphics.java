// Stand-in of Minecraft's GUI graphics.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final List<String> drawn = new ArrayList<>();
	/**
	 * The size is fixed here, while real graphics follow the scaled window.
	 */
	public int guiWidth() { return 427; }
	public int guiHeight() { return 240; }
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		drawn.add(texture + " at " + x + "," + y + " size " + width + "x" + height);
	}
	public List<String> drawn() { return drawn; }
}
