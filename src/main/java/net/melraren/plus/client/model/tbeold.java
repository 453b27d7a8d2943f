/*
 * Defines a fixed, unanimated entity model built from flat textured quads, split into two root
 * groups. createBodyLayer describes the part tree with offsets, rotations and texture offsets on a
 * 1024 by 1024 texture. The constructor looks up the same names in the baked root, so each field
 * points at the matching node. renderToBuffer draws only the two roots, and ModelPart rendering
 * carries each root's children along. setupAnim never changes a pose, so every part stays where
 * createBodyLayer put it.
 */
package net.melraren.plus.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class tbeold<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("tbs_plus", "tbeold"), "main");
	/**
	 * Fields mirror the tree from createBodyLayer: bone30 and bone7 are its two roots, and every
	 * other field is a descendant reached through them.
	 */
	private final ModelPart bone30;
	private final ModelPart bone5;
	private final ModelPart bone28;
	private final ModelPart bone4;
	private final ModelPart bone29;
	private final ModelPart bone6;
	private final ModelPart bone;
	private final ModelPart bone2;
	private final ModelPart bone3;
	private final ModelPart bone7;
	private final ModelPart bone9;
	private final ModelPart bone10;
	private final ModelPart bone8;
	private final ModelPart bone11;
	private final ModelPart bone12;
	private final ModelPart bone13;
	private final ModelPart bone14;
	private final ModelPart bone15;
	private final ModelPart bone16;
	private final ModelPart bone17;
	private final ModelPart bone20;
	private final ModelPart bone21;
	private final ModelPart bone18;
	private final ModelPart bone19;
	private final ModelPart bone22;
	private final ModelPart bone27;
	private final ModelPart bone23;
	private final ModelPart bone24;
	private final ModelPart bone25;
	private final ModelPart bone26;

	/**
	 * Looks parts up by name, parent before child, so each getChild runs on a field already
	 * assigned. ModelPart.getChild throws when a name is absent, so these names must match
	 * createBodyLayer exactly. The rotated children ending in _r1, _r2 or _r3 get no field; they
	 * are still drawn as children of their parents.
	 */
	public tbeold(ModelPart root) {
		this.bone30 = root.getChild("bone30");
		this.bone5 = this.bone30.getChild("bone5");
		this.bone28 = this.bone5.getChild("bone28");
		this.bone4 = this.bone28.getChild("bone4");
		this.bone29 = this.bone5.getChild("bone29");
		this.bone6 = this.bone29.getChild("bone6");
		this.bone = this.bone5.getChild("bone");
		this.bone2 = this.bone30.getChild("bone2");
		this.bone3 = this.bone30.getChild("bone3");
		this.bone7 = root.getChild("bone7");
		this.bone9 = this.bone7.getChild("bone9");
		this.bone10 = this.bone9.getChild("bone10");
		this.bone8 = this.bone9.getChild("bone8");
		this.bone11 = this.bone8.getChild("bone11");
		this.bone12 = this.bone11.getChild("bone12");
		this.bone13 = this.bone9.getChild("bone13");
		this.bone14 = this.bone13.getChild("bone14");
		this.bone15 = this.bone14.getChild("bone15");
		this.bone16 = this.bone9.getChild("bone16");
		this.bone17 = this.bone16.getChild("bone17");
		this.bone20 = this.bone9.getChild("bone20");
		this.bone21 = this.bone20.getChild("bone21");
		this.bone18 = this.bone9.getChild("bone18");
		this.bone19 = this.bone18.getChild("bone19");
		this.bone22 = this.bone19.getChild("bone22");
		this.bone27 = this.bone9.getChild("bone27");
		this.bone23 = this.bone7.getChild("bone23");
		this.bone24 = this.bone23.getChild("bone24");
		this.bone25 = this.bone7.getChild("bone25");
		this.bone26 = this.bone25.getChild("bone26");
	}

	/**
	 * Every box has zero depth, so each part is a quad in the XY plane, and offsets add up down
	 * the tree. For example, bone30 sits at y -49, bone5 adds nothing and bone28 adds z 1, so
	 * bone28's box, y -73 to 0, lands at y -122 to -49 in model space.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Has no cubes of its own; its offset is inherited by bone5, bone2 and bone3.
		PartDefinition bone30 = partdefinition.addOrReplaceChild("bone30", CubeListBuilder.create(), PartPose.offset(0.0F, -49.0F, -1.0F));

		PartDefinition bone5 = bone30.addOrReplaceChild("bone5", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition bone28 = bone5.addOrReplaceChild("bone28", CubeListBuilder.create().texOffs(716, 689).addBox(0.0F, -73.0F, -1.0F, 14.0F, 73.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 1.0F));

		bone28.addOrReplaceChild("bone4", CubeListBuilder.create().texOffs(512, 689).addBox(0.0F, -5.0F, 0.0F, 20.0F, 98.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(14.0F, -68.0F, -1.0F));

		PartDefinition bone29 = bone5.addOrReplaceChild("bone29", CubeListBuilder.create().texOffs(660, 689).addBox(-14.0F, -73.0F, -1.0F, 14.0F, 73.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 1.0F));

		bone29.addOrReplaceChild("bone6", CubeListBuilder.create().texOffs(552, 689).addBox(-20.0F, -5.0F, 0.0F, 20.0F, 98.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-14.0F, -68.0F, -1.0F));

		// Largest quad, 177 by 177. With zero depth, one face reads texels from u 512 to 689 and
		// the opposite face from 689 to 866, which still fits inside the 1024-wide texture.
		bone5.addOrReplaceChild("bone", CubeListBuilder.create().texOffs(512, 512).addBox(-85.5F, -115.5F, 0.0F, 177.0F, 177.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.5F, -72.5F, 1.0F));

		// bone2 spans x 0 to 14 (offset 1 plus box -1 to 13), and bone3 spans -14 to 0. The two
		// quads meet at x 0, and both span y -49 to 24.
		bone30.addOrReplaceChild("bone2", CubeListBuilder.create().texOffs(688, 689).addBox(-1.0F, -73.0F, 0.0F, 14.0F, 73.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(1.0F, 73.0F, 0.0F));

		bone30.addOrReplaceChild("bone3", CubeListBuilder.create().texOffs(632, 689).addBox(-14.0F, -73.0F, 0.0F, 14.0F, 73.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 73.0F, 0.0F));

		// Second root at y 24. bone9 below it adds -76, so its children start from y -52; bone10's
		// offset of 191 puts its box at y 86 to 139.
		PartDefinition bone7 = partdefinition.addOrReplaceChild("bone7", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		PartDefinition bone9 = bone7.addOrReplaceChild("bone9", CubeListBuilder.create(), PartPose.offset(0.0F, -76.0F, 0.0F));

		bone9.addOrReplaceChild("bone10", CubeListBuilder.create().texOffs(134, 177).addBox(-28.0F, -53.0F, 0.0F, 56.0F, 53.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 191.0F, 0.0F));

		// bone8's box runs from y -17 to 71 and x 28 to 56 in bone9 space. bone11 starts at 71,
		// and bone12 starts at 88, the end of bone11's box. The three quads form one unbroken
		// strip from x 28 to 56.
		PartDefinition bone8 = bone9.addOrReplaceChild("bone8", CubeListBuilder.create().texOffs(226, 0).addBox(0.0F, -17.0F, 0.0F, 28.0F, 88.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(28.0F, 209.0F, 0.0F));

		PartDefinition bone11 = bone8.addOrReplaceChild("bone11", CubeListBuilder.create().texOffs(100, 230).addBox(-9.0F, 0.0F, 0.0F, 28.0F, 88.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(9.0F, 71.0F, 0.0F));

		bone11.addOrReplaceChild("bone12", CubeListBuilder.create().texOffs(268, 282).addBox(-14.0F, 0.0F, 0.0F, 28.0F, 54.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(5.0F, 88.0F, 0.0F));

		// Mirrors the bone8 chain. The box plus offset gives x -56 to -28, and bone14 and bone15
		// again start at the bottom edge of their parent's box.
		PartDefinition bone13 = bone9.addOrReplaceChild("bone13", CubeListBuilder.create().texOffs(156, 230).addBox(-28.0F, -8.0F, 0.0F, 28.0F, 88.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-28.0F, 200.0F, 0.0F));

		PartDefinition bone14 = bone13.addOrReplaceChild("bone14", CubeListBuilder.create().texOffs(212, 230).addBox(-17.0F, 0.0F, 0.0F, 28.0F, 88.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-11.0F, 80.0F, 0.0F));

		bone14.addOrReplaceChild("bone15", CubeListBuilder.create().texOffs(282, 0).addBox(-15.0F, 0.0F, 0.0F, 28.0F, 54.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-2.0F, 88.0F, 0.0F));

		PartDefinition bone16 = bone9.addOrReplaceChild("bone16", CubeListBuilder.create().texOffs(0, 88).addBox(0.5F, -45.5F, -1.0F, 67.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(25.5F, 191.5F, 2.0F));

		PartDefinition bone17 = bone16.addOrReplaceChild("bone17", CubeListBuilder.create(), PartPose.offset(68.0F, -21.0F, 0.0F));

		// Rotation is in radians about Z; 0.9163 is about 52.5 degrees. It sits on this child, so
		// bone17 itself keeps an unrotated pose.
		bone17.addOrReplaceChild("bone12_r1", CubeListBuilder.create().texOffs(92, 0).addBox(-33.5F, -22.5F, 0.0F, 67.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 16.0F, 0.0F, 0.0F, 0.0F, 0.9163F));

		PartDefinition bone20 = bone9.addOrReplaceChild("bone20", CubeListBuilder.create(), PartPose.offset(23.0F, 200.0F, 3.0F));

		bone20.addOrReplaceChild("bone20_r1", CubeListBuilder.create().texOffs(0, 258).addBox(-14.0F, -88.0F, 0.0F, 28.0F, 88.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(37.5F, 74.7F, -1.0F, 0.0F, 0.0F, -0.3054F));

		PartDefinition bone21 = bone20.addOrReplaceChild("bone21", CubeListBuilder.create(), PartPose.offset(30.0F, 69.0F, 0.0F));

		// Shares bone21_r2's rotation, with an offset one unit lower. Its box starts at x 29,
		// where bone21_r2's box ends (-17 + 46), so the two read as one strip after rotating.
		bone21.addOrReplaceChild("bone21_r1", CubeListBuilder.create().texOffs(134, 45).addBox(29.0F, 0.0F, 0.0F, 42.0F, 87.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.0F, 41.0F, 0.0F, 0.0F, 0.0F, -0.9163F));

		bone21.addOrReplaceChild("bone21_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-17.0F, 0.0F, 0.0F, 46.0F, 88.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(11.0F, 40.0F, 0.0F, 0.0F, 0.0F, -0.9163F));

		bone21.addOrReplaceChild("bone21_r3", CubeListBuilder.create().texOffs(260, 88).addBox(-14.0F, 0.0F, 0.0F, 28.0F, 88.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.5F, -1.3F, -1.0F, 0.0F, 0.0F, -0.9163F));

		PartDefinition bone18 = bone9.addOrReplaceChild("bone18", CubeListBuilder.create(), PartPose.offset(-15.5F, 192.5F, 1.5F));

		// 1.2217 radians is about 70 degrees. The fractional box corner shifts the quad inside its
		// rotated frame.
		bone18.addOrReplaceChild("bone13_r1", CubeListBuilder.create().texOffs(0, 133).addBox(-15.4021F, -31.3015F, 0.5F, 67.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-29.0F, -42.0F, 0.0F, 0.0F, 0.0F, 1.2217F));

		PartDefinition bone19 = bone18.addOrReplaceChild("bone19", CubeListBuilder.create(), PartPose.offset(-18.0F, -30.0F, 0.0F));

		// 0.3054 radians is about 17.5 degrees. bone22 is a sibling of this quad rather than its
		// child, so bone22 does not inherit this rotation.
		bone19.addOrReplaceChild("bone14_r1", CubeListBuilder.create().texOffs(134, 132).addBox(-47.5F, -31.5F, -0.5F, 63.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-12.0F, -12.0F, 0.0F, 0.0F, 0.0F, 0.3054F));

		PartDefinition bone22 = bone19.addOrReplaceChild("bone22", CubeListBuilder.create(), PartPose.offset(-59.0F, -19.0F, 0.0F));

		bone22.addOrReplaceChild("bone15_r1", CubeListBuilder.create().texOffs(0, 213).addBox(-97.5F, -31.5F, -0.5F, 50.0F, 45.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(48.0F, 7.0F, 0.0F, 0.0F, 0.0F, 0.3054F));

		// Four boxes are stacked upward in 35-unit rows, each wider than the last (40, 46, 50, 56)
		// and centred on x 0. Its offset of 331 from y -52 gives a base at 279, and the top row
		// ends at 139, where bone10's box ends.
		bone9.addOrReplaceChild("bone27", CubeListBuilder.create().texOffs(268, 247).addBox(-20.0F, -35.0F, 0.0F, 40.0F, 35.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(268, 212).addBox(-23.0F, -70.0F, 0.0F, 46.0F, 35.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(246, 177).addBox(-25.0F, -105.0F, 0.0F, 50.0F, 35.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(0, 178).addBox(-28.0F, -140.0F, 0.0F, 56.0F, 35.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 331.0F, 0.0F));

		// Offset 255 under bone7 puts its top at y 279, the base of bone27. With its box, x runs
		// from -20 to 0; bone25 covers 0 to 20.
		PartDefinition bone23 = bone7.addOrReplaceChild("bone23", CubeListBuilder.create().texOffs(56, 317).addBox(-11.0F, 0.0F, 0.0F, 20.0F, 59.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(-9.0F, 255.0F, 0.0F));

		// Offset 59 equals the parent box height, so bone24 starts where bone23 ends, running from
		// y 338 to 397.
		bone23.addOrReplaceChild("bone24", CubeListBuilder.create().texOffs(56, 258).addBox(-11.0F, 0.0F, 0.0F, 20.0F, 59.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 59.0F, 0.0F));

		PartDefinition bone25 = bone7.addOrReplaceChild("bone25", CubeListBuilder.create().texOffs(316, 113).addBox(-10.0F, 0.0F, 0.0F, 20.0F, 59.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(10.0F, 255.0F, 0.0F));

		bone25.addOrReplaceChild("bone26", CubeListBuilder.create().texOffs(316, 54).addBox(-10.0F, 0.0F, 0.0F, 20.0F, 59.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 59.0F, 0.0F));

		// UVs are divided by 1024 in each direction, so the bound texture is sampled as if it were
		// 1024 by 1024.
		return LayerDefinition.create(meshdefinition, 1024, 1024);
	}

	/**
	 * Leaves every part at the pose baked from createBodyLayer, so entity state and time have no
	 * effect on the shape.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Rendering the two roots covers the whole tree, because ModelPart.render draws a part's cubes
	 * and then its children under the same pose stack with that part's transform applied.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
		bone30.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
		bone7.render(poseStack, vertexConsumer, packedLight, packedOverlay, color);
	}
}
