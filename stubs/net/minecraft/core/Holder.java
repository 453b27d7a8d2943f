// Stand-in of Minecraft's registry holder.
package net.minecraft.core;

public interface Holder<T> { T value(); }
