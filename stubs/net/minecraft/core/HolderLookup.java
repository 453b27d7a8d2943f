// Stand-in of Minecraft's registry lookup, passed through NBT saving.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider { } }
