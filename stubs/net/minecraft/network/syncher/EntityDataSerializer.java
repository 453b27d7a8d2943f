// Stand-in of Minecraft's entity data serializer.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
