// Stand-in for the Paper API's PlayerInteractEvent (stubs/): a right-click with an item in a hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {

    private final Player player;
    private final ItemStack item;
    private final EquipmentSlot hand;
    /**
     * A plain flag here; Paper derives cancellation from the event's block and item use results.
     */
    private boolean cancelled;

    public PlayerInteractEvent(Player player, ItemStack item, EquipmentSlot hand) {
        this.player = player;
        this.item = item;
        this.hand = hand;
    }

    public boolean hasItem() {
        return item != null;
    }

    public EquipmentSlot getHand() {
        return hand;
    }

    public Player getPlayer() {
        return player;
    }

    public ItemStack getItem() {
        return item;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
