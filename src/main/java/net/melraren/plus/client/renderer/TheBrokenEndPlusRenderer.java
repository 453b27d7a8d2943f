package net.melraren.plus.client.renderer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.melraren.plus.client.model.tbeold;
import net.melraren.plus.client.model.animations.brokenendAnimation;
import net.melraren.plus.entity.TheBrokenEndPlusEntity;
import net.melraren.plus.procedures.TheBrokenEndPlusPlaybackConditionFollowProcedure;

public class TheBrokenEndPlusRenderer extends MobRenderer<TheBrokenEndPlusEntity, tbeold<TheBrokenEndPlusEntity>> {
    
    public TheBrokenEndPlusRenderer(EntityRendererProvider.Context context) {
        // The 0.5f argument is the shadow radius.
        super(context, new AnimatedModel(context.bakeLayer(tbeold.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(TheBrokenEndPlusEntity entity) {
        // The same texture is returned for every state.
        return ResourceLocation.parse("tbs_plus:textures/entities/brokenendoverhaulcalm.png");
    }

    /**
     * Wraps tbeold so that keyframe animations run through a HierarchicalModel built on
     * the same root parts.
     */
    private static final class AnimatedModel extends tbeold<TheBrokenEndPlusEntity> {
        private final ModelPart root;
        private final HierarchicalModel animator = new HierarchicalModel<TheBrokenEndPlusEntity>() {
            public ModelPart root() {
                return root;
            }

            /**
             * Resets the pose and applies the entity's animations
             * 
             * @param entity The entity that is being animated
             * @param limbSwing The amount of swing the limbs have
             * @param limbSwingAmount The amount of swing the limbs have
             * @param ageInTicks The age of the entity in ticks
             * @param netHeadYaw The yaw of the entity's head
             * @param headPitch The pitch of the entity's head
             */
            @Override
            public void setupAnim(TheBrokenEndPlusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
                // Poses are reset every frame first, because keyframe animation adds to the
                // current pose and would otherwise build on the previous frame.
                this.root().getAllParts().forEach(ModelPart::resetPose);
                // The follow animation is driven by limb swing, so it plays only while this
                // procedure returns true and the entity is moving.
                if (TheBrokenEndPlusPlaybackConditionFollowProcedure.execute(entity))
                    this.animateWalk(brokenendAnimation.follow, limbSwing, limbSwingAmount, 1f, 1f);
                // falseidle and despawn play only while their animation states are started on the
                // entity.
                this.animate(entity.falseIdleAnimationState, brokenendAnimation.falseidle, ageInTicks, 1f);
                this.animate(entity.despawnAnimationState, brokenendAnimation.despawn, ageInTicks, 1f);
            }
        };

        /**
         * @param root The root model part
         */
        public AnimatedModel(ModelPart root) {
            super(root);
            this.root = root;
        }

        /**
         * Set up all the animations for the model
         * 
         * @param entity The entity that is being animated
         * @param limbSwing The amount of swing the limbs have
         * @param limbSwingAmount The amount of swing the limbs have
         * @param ageInTicks The age of the entity in ticks
         * @param netHeadYaw The yaw of the entity's head
         * @param headPitch The pitch of the entity's head
         */
        @Override
        public void setupAnim(TheBrokenEndPlusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
            // The keyframe animations are applied first, so tbeold's own setupAnim then
            // runs on the already animated pose.
            this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        }
    }
}
