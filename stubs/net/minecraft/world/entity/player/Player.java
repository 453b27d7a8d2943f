// Stand-in of Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.commands.CommandSource;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class Player extends LivingEntity implements CommandSource {
	private final String name;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();
	public Player(Level level, String name) { super(EntityType.PLAYER, level); this.name = name; }
	public Abilities getAbilities() { return abilities; }
	public Inventory getInventory() { return inventory; }
	public void onUpdateAbilities() {}
	public ItemStack getMainHandItem() { return inventory.items.get(inventory.selected); }
	public ItemStack getOffhandItem() { return inventory.offhand.get(0); }
	/**
	 * This forwards to sendSystemMessage, while Minecraft's base player does nothing here and its
	 * server player sends to the chat or the action bar.
	 */
	public void displayClientMessage(Component message, boolean actionBar) { sendSystemMessage(message); }
	public void sendSystemMessage(Component message) {}
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		super.tick();
		inventory.tick(this);
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}
	public String toString() { return name; }
}
