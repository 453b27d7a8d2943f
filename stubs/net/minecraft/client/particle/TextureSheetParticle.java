// Stand-in of Minecraft's textured particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
	protected float quadSize = 0.2F;
	/**
	 * Holds an id here, not Minecraft's atlas sprite.
	 */
	protected ResourceLocation sprite;
	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
	protected void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
}
