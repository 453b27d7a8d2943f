// Stand-in of Minecraft's vertex consumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {}
