// Stand-in of Minecraft's entity anchor.
package net.minecraft.commands.arguments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class EntityAnchorArgument {
	public enum Anchor {
		/**
		 * The game also has FEET.
		 */
		EYES;
		public Vec3 apply(Entity entity) { return new Vec3(entity.getX(), entity.getEyeY(), entity.getZ()); }
	}
}
