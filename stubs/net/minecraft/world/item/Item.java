// Stand-in of Minecraft's item.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Item {
	/**
	 * Properties are ignored here.
	 */
	public Item(Properties properties) {}
	public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {}
	public static class Properties { } }
