/*
 * Client renderer that draws the Siluet with the player-shaped humanoid model. It picks one of
 * three textures by asking two display-condition procedures each time a texture is requested.
 */
package net.melraren.plus.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.melraren.plus.entity.SiluetPlusEntity;
import net.melraren.plus.procedures.SiluetPlusDisplayConditionProcedure;
import net.melraren.plus.procedures.SiluetPlusDisplayConditionR2Procedure;

// The vanilla humanoid model is a placeholder for the Siluet's own.
public class SiluetPlusRenderer extends MobRenderer<SiluetPlusEntity, HumanoidModel<SiluetPlusEntity>> {
	public SiluetPlusRenderer(EntityRendererProvider.Context context) {
		// Bakes the vanilla player layer, so the Siluet has player proportions; 0.5f is the shadow
		// radius.
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SiluetPlusEntity entity) {
		// Conditions are checked in order and the first that holds wins, so the he texture takes
		// priority over r2, and the plain texture is used only when neither holds. The client test
		// expects the default flyingr2 state to give the r2 texture and flyinghe the he one.
		if (SiluetPlusDisplayConditionProcedure.execute(entity))
			return ResourceLocation.parse("tbs_plus:textures/entities/siluet_plus_he.png");
		if (SiluetPlusDisplayConditionR2Procedure.execute(entity))
			return ResourceLocation.parse("tbs_plus:textures/entities/siluet_plus_r2.png");
		return ResourceLocation.parse("tbs_plus:textures/entities/siluet_plus.png");
	}
}
