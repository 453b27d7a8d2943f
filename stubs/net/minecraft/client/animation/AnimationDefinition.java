// Stand-in of Minecraft's keyframe animation definition.
package net.minecraft.client.animation;

/**
 * Keeps only the length, with no bones or looping.
 */
public record AnimationDefinition(float lengthInSeconds) {
	public static class Builder {
		private final float length;
		private Builder(float length) { this.length = length; }
		public static Builder withLength(float length) { return new Builder(length); }
		public AnimationDefinition build() { return new AnimationDefinition(length); }
	}
}
