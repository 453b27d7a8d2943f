// Stand-in of Minecraft's player inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
	public final List<ItemStack> offhand = new ArrayList<>(List.of(ItemStack.EMPTY));
	public int selected;
	public boolean add(ItemStack stack) {
		// This takes the first EMPTY slot without merging into matching stacks, as Minecraft does.
		int slot = items.indexOf(ItemStack.EMPTY);
		if (slot < 0)
			return false;
		items.set(slot, stack);
		return true;
	}
	public void tick(Player player) {
		for (List<ItemStack> compartment : List.of(items, offhand))
			for (int slot = 0; slot < compartment.size(); slot++)
				compartment.get(slot).inventoryTick(player.level(), player, slot, selected == slot);
	}
}
