// Stand-in of Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private final Item item;
	public ItemStack(Item item) { this.item = item; }
	/**
	 * Null for EMPTY; the game returns air.
	 */
	public Item getItem() { return item; }
	public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
		if (item != null)
			item.inventoryTick(this, level, entity, slot, selected);
	}
}
