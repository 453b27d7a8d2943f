/*
 * Client renderer that draws Sub Anomaly 1 with the player-shaped humanoid model and a single
 * fixed texture, whatever state the entity is in.
 */
package net.melraren.plus.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.melraren.plus.entity.SubAnomaly1PlusEntity;

public class SubAnomaly1PlusRenderer extends MobRenderer<SubAnomaly1PlusEntity, HumanoidModel<SubAnomaly1PlusEntity>> {
	public SubAnomaly1PlusRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.5f);
	}

	@Override
	public ResourceLocation getTextureLocation(SubAnomaly1PlusEntity entity) {
		// The file must ship under assets/tbs_plus, which the client test's texture helper
		// asserts.
		return ResourceLocation.parse("tbs_plus:textures/entities/sub_anomaly_1_plus.png");
	}
}
