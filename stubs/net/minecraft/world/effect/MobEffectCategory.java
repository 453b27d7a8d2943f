// Stand-in of Minecraft's effect categories.
package net.minecraft.world.effect;

public enum MobEffectCategory { NEUTRAL }
