/*
 * Deferred item register with one entry, the admin exec item, which the mod constructor attaches
 * to the mod bus.
 */
package net.melraren.plus.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.melraren.plus.TbsPlusMod;
import net.melraren.plus.item.AdminExecItem;

public class TbsPlusModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(Registries.ITEM, TbsPlusMod.MODID);
	/**
	 * The constructor reference supplies the item when the registry event fires, not when this
	 * class loads.
	 */
	public static final DeferredHolder<Item, Item> ADMIN_EXEC = REGISTRY.register("admin_exec", AdminExecItem::new);
}
