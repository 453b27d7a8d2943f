// Stand-in of Minecraft's baked model part.
package net.minecraft.client.model.geom;

import java.util.*;
import java.util.stream.Stream;
import com.mojang.blaze3d.vertex.*;

public final class ModelPart {
	private final Map<String, ModelPart> children;
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }
	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}
	public void resetPose() {}
	public Stream<ModelPart> getAllParts() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts)); }
	/**
	 * Draws nothing in this stub; Minecraft's renders the part's cubes and children.
	 */
	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) { } }
