// Stand-in of Minecraft's spawn reasons.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, COMMAND, MOB_SUMMONED }
