// Stand-in of Minecraft's sprite set: the sprite's texture id.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SpriteSet { ResourceLocation get(RandomSource random); }
