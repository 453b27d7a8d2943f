/*
 * Client-only particle that stays still for seven ticks. The nested provider holds the sprite set
 * and turns each spawn request into one particle at the given coordinates. Speeds from the request
 * are multiplied away and gravity is off. The particle is lit at a constant level, drawn in the
 * opaque sheet, and given a sprite from the set when it is built.
 */
package net.melraren.plus.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ObstructionParticle extends TextureSheetParticle {


	/**
	 * Each call creates its own provider around the supplied sprite set.
	 */
	public static ObstructionParticleProvider provider(SpriteSet spriteSet) {
		return new ObstructionParticleProvider(spriteSet);
	}
	public static class ObstructionParticleProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet spriteSet;

		public ObstructionParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		@Override
		public Particle createParticle(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			return new ObstructionParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
		}
	}

	private final SpriteSet spriteSet;

	protected ObstructionParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.setSize(0.2F, 0.2F);
		// Enlarges the drawn quad fourfold over the superclass default; the 0.2 size above only
		// sets the bounding box.
		this.quadSize *= 4F;
		// The particle is discarded when its age reaches this value in the base tick.
		this.lifetime = 7;
		this.gravity = 0F;
		this.hasPhysics = true;
		// Zeroing all three components cancels the spawn speed, so the particle never drifts.
		this.xd = vx * 0D;
		this.yd = vy * 0D;
		this.zd = vz * 0D;
		this.pickSprite(spriteSet);
	}

	public int getLightColor(float partialTick) {
		// Always the same packed light value, independent of partialTick and the surrounding
		// light.
		return 15728880;
	}

	public ParticleRenderType getRenderType() {
		// Uses the opaque particle batch, without translucent blending.
		return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
	}

	@Override
	public void tick() {
		super.tick();
	}
}
