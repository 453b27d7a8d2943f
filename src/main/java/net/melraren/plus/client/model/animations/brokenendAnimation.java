package net.melraren.plus.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The Broken End's animations. Blank placeholders: their keyframes are art this project lacks.
 */
public class brokenendAnimation {
	public static final AnimationDefinition falseidle = AnimationDefinition.Builder.withLength(0.0F).build();
	public static final AnimationDefinition despawn = AnimationDefinition.Builder.withLength(0.0F).build();
	public static final AnimationDefinition follow = AnimationDefinition.Builder.withLength(0.0F).build();
}
