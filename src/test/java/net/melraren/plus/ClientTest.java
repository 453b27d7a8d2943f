/*
 * Client-side game tests that check the renderers, Broken End animation states, obstruction
 * overlay and particle lifetimes against the registered content. The level, vars and disable
 * helpers come from the shared GameTest base.
 */
package net.melraren.plus;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.melraren.plus.client.model.tbeold;
import net.melraren.plus.client.particle.AnomalyParticle;
import net.melraren.plus.entity.*;
import net.melraren.plus.init.*;

class ClientTest extends GameTest {
	@SuppressWarnings("unchecked")
	static <T extends Entity> String texture(T entity) {
		ResourceLocation texture = ((EntityRenderer<T>) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity)).getTextureLocation(entity);
		assertNotNull(ClientTest.class.getResource("/assets/tbs_plus/" + texture.path()), "shipped " + texture);
		return texture.toString();
	}

	@Test
	void eachEntityIsDrawnWithItsTextureAndTheSiluetLooksDifferentInEachState() {
		SiluetPlusEntity siluet = TbsPlusModEntities.SILUET_PLUS.get().create(Minecraft.getInstance().level);
		// A fresh Siluet is in flyingr2, which the renderer maps to the r2 texture.
		assertEquals("tbs_plus:textures/entities/siluet_plus_r2.png", texture(siluet));
		siluet.getEntityData().set(SiluetPlusEntity.DATA_state, "flyinghe");
		assertEquals("tbs_plus:textures/entities/siluet_plus_he.png", texture(siluet));
		assertEquals("tbs_plus:textures/entities/sub_anomaly_1_plus.png", texture(TbsPlusModEntities.SUB_ANOMALY_1_PLUS.get().create(level)));
	}

	@Test
	@SuppressWarnings("unchecked")
	void brokenEndAnimatesOnTheClientByItsState() throws Exception {
		TheBrokenEndPlusEntity tbe = TbsPlusModEntities.THE_BROKEN_END_PLUS.get().create(Minecraft.getInstance().level);
		MobRenderer<TheBrokenEndPlusEntity, tbeold<TheBrokenEndPlusEntity>> renderer = (MobRenderer<TheBrokenEndPlusEntity, tbeold<TheBrokenEndPlusEntity>>) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(tbe);
		assertEquals("tbs_plus:textures/entities/brokenendoverhaulcalm.png", texture(tbe));
		// Ticking on a client level runs the client-side animation branch; with the default
		// falsetbe state only false idle should start.
		tbe.tick();
		assertTrue(tbe.falseIdleAnimationState.isStarted());
		assertFalse(tbe.despawnAnimationState.isStarted());
		// The arguments are limb swing, limb swing amount, age in ticks, head yaw and head pitch;
		// here only the age is nonzero.
		renderer.getModel().setupAnim(tbe, 0, 0, 1, 0, 0);
		tbe.getEntityData().set(TheBrokenEndPlusEntity.DATA_state, "despawning");
		tbe.tick();
		assertFalse(tbe.falseIdleAnimationState.isStarted());
		assertTrue(tbe.despawnAnimationState.isStarted());
		tbe.getEntityData().set(TheBrokenEndPlusEntity.DATA_state, "followingtbe");
		renderer.getModel().setupAnim(tbe, 0.5f, 0.5f, 2, 0, 0);
		tbe.getEntityData().set(TheBrokenEndPlusEntity.DATA_state, "falsetbe");
		// The entity still holds falsetbe, so stopping the animation here requires the playback
		// procedure to consult the config switch.
		disable("falsetbe");
		tbe.tick();
		assertFalse(tbe.falseIdleAnimationState.isStarted(), "a disabled falsetbe state does not play");
	}

	@Test
	void overlayIsDrawnExactlyWhileTheClientPlayerIsObstructed() {
		// Running both values makes the test fail if the overlay draws when it should not, as well
		// as when it fails to draw.
		for (boolean obstructed : new boolean[] { false, true }) {
			vars(Minecraft.getInstance().player).obstructed = obstructed;
			GuiGraphics graphics = new GuiGraphics();
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
			// 427x240 is the GUI size of the test GuiGraphics, so the overlay must cover it
			// exactly from the origin.
			assertEquals(obstructed ? "tbs_plus:textures/screens/obstructed_view.png at 0,0 size 427x240" : "", String.join("", graphics.drawn()));
		}
	}

	@Test
	void eachParticleTypeMakesItsParticleForSevenTicks() {
		for (SimpleParticleType type : new SimpleParticleType[] { TbsPlusModParticleTypes.ANOMALY.get(), TbsPlusModParticleTypes.OBSTRUCTION.get() }) {
			Particle particle = Minecraft.getInstance().particleEngine.createParticle(type, 0, 64, 0, 1, 1, 1);
			// The anomaly type must produce an AnomalyParticle and the obstruction type must not.
			assertEquals(type == TbsPlusModParticleTypes.ANOMALY.get(), particle instanceof AnomalyParticle);
			// Seven ticks must leave each particle alive and the eighth must remove it, so both
			// lifetimes are exactly seven ticks.
			for (int tick = 0; tick < 7; tick++)
				particle.tick();
			assertTrue(particle.isAlive());
			particle.tick();
			assertFalse(particle.isAlive());
		}
	}
}
