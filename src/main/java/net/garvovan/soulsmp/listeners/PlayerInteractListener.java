/*
 * Turns soul items back into souls. A main-hand interaction with a soul item cancels the normal
 * use, adds one soul and removes one item from the held stack. At the configured maximum it
 * refuses and leaves the item untouched.
 */
package net.garvovan.soulsmp.listeners;

import net.garvovan.soulsmp.managers.SoulItemManager;
import net.garvovan.soulsmp.managers.SoulManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {

    private final SoulManager soulManager;
    private final SoulItemManager soulItemManager;

    public PlayerInteractListener(SoulManager soulManager, SoulItemManager soulItemManager) {
        this.soulManager = soulManager;
        this.soulItemManager = soulItemManager;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (!event.hasItem()) return;
        // Interaction can be reported for each hand, so ignoring the off hand means a single click
        // absorbs at most one soul.
        if (event.getHand() != null && event.getHand() == EquipmentSlot.OFF_HAND) return;

        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        if (!soulItemManager.isSoulItem(item)) return;

        // The event is cancelled before the maximum check, so a refused soul item is still not
        // used as its base item.
        event.setCancelled(true); // Prevent default usage

        int currentSouls = soulManager.getSouls(player);
        int maxSouls = soulManager.getMaxSouls();

        // Example: with a maximum of 5 and 5 souls held, the player gets the refusal and keeps the
        // item.
        if (currentSouls >= maxSouls) {
            player.sendMessage(ChatColor.RED + "You already have the maximum number of souls.");
            return;
        }

        // Absorb one soul
        soulManager.addSouls(player, 1);
        // The held stack is reduced by exactly one item, matching the single soul added.
        item.setAmount(item.getAmount() - 1);

        player.sendMessage(ChatColor.GREEN + "You absorbed a soul! Souls: " + soulManager.getSouls(player));
        soulManager.getActionBarUtil().sendSoulActionBar(player, soulManager.getSouls(player));
    }
}
