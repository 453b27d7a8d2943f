// Stand-in of Minecraft's pose stack.
package com.mojang.blaze3d.vertex;

public class PoseStack {}
