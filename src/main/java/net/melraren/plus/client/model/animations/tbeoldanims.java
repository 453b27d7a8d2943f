/*
 * Re-exports animation definitions from brokenendAnimation as static constants under these names.
 */
package net.melraren.plus.client.model.animations;

import net.minecraft.client.animation.AnimationDefinition;

/**Aliases for the broken end animations
**/
public class tbeoldanims {

    public static final AnimationDefinition falseidle = brokenendAnimation.falseidle;

    public static final AnimationDefinition despawn = brokenendAnimation.despawn;

    public static final AnimationDefinition follow = brokenendAnimation.follow;

    /**
     * Refers to the same definition as despawn, so either name plays that clip.
     */
    public static final AnimationDefinition animation = brokenendAnimation.despawn;

}
