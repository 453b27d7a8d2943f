/*
 * Item with default properties whose only behavior is to run the admin-exec procedure on the
 * holder every tick the item sits in an inventory, whatever the slot and whether or not it is
 * selected.
 */
package net.melraren.plus.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.melraren.plus.procedures.AdminExecToolInInventoryTickProcedure;

public class AdminExecItem extends Item {
	public AdminExecItem() {
		super(new Item.Properties());
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// Runs on whichever side ticks the inventory, client or server.
		AdminExecToolInInventoryTickProcedure.execute(entity);
	}
}
