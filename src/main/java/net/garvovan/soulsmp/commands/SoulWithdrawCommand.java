/*
 * Lets a player convert part of their soul count into soul items. It accepts exactly one positive
 * whole-number argument and refuses amounts above the current balance. It then deducts the souls,
 * hands over an item stack of the same size, and bans the player when the balance reaches zero and
 * ban-on-zero is set.
 */
package net.garvovan.soulsmp.commands;

import net.garvovan.soulsmp.managers.BanManager;
import net.garvovan.soulsmp.managers.SoulItemManager;
import net.garvovan.soulsmp.managers.SoulManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SoulWithdrawCommand implements CommandExecutor {

    private final SoulManager soulManager;
    private final SoulItemManager soulItemManager;
    private final BanManager banManager;

    public SoulWithdrawCommand(SoulManager soulManager, SoulItemManager soulItemManager, BanManager banManager) {
        this.soulManager = soulManager;
        this.soulItemManager = soulItemManager;
        this.banManager = banManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a Player has a soul count and an inventory, so every other sender falls through to
        // the refusal at the end.
        if (sender instanceof Player player) {
            if (args.length != 1) {
                player.sendMessage(ChatColor.RED + "Usage: /soulwithdraw <amount>");
                return true;
            }

            int amount;
            try {
                // parseInt throws for text, decimals and values outside the int range; all of
                // these end in the "Invalid number." reply.
                amount = Integer.parseInt(args[0]);
                // Zero and negatives are rejected here; otherwise a negative amount would pass the
                // balance check and add souls.
                if (amount <= 0) {
                    player.sendMessage(ChatColor.RED + "Please enter a positive number.");
                    return true;
                }
            } catch (NumberFormatException e) {
                player.sendMessage(ChatColor.RED + "Invalid number.");
                return true;
            }

            // A player with no stored entry reads as the configured default, so a newcomer can
            // withdraw souls they were given implicitly.
            int currentSouls = soulManager.getSouls(player);
            // Example: with 3 souls a request for 5 is refused and nothing changes.
            if (currentSouls < amount) {
                player.sendMessage(ChatColor.RED + "You do not have enough souls to withdraw that amount.");
                return true;
            }

            // Souls are deducted before the item is created; the balance check above keeps
            // removeSouls from needing its clamp at 0.
            soulManager.removeSouls(player, amount);

            // Create soul item stack with amount
            ItemStack soulItem = soulItemManager.createSoulItem();
            // The whole amount goes into one stack, and addItem spreads it over slots as needed;
            // what does not fit drops at the player's feet.
            soulItem.setAmount(amount);
            player.getInventory().addItem(soulItem).values()
                    .forEach(leftover -> player.getWorld().dropItemNaturally(player.getLocation(), leftover));

            player.sendMessage(ChatColor.GREEN + "You have withdrawn " + amount + " soul(s).");

            // Check if player has run out of souls
            if (soulManager.getSouls(player) <= 0 && soulManager.isBanOnZero()) {
                banManager.banPlayer(player, "You have run out of souls!");
            }

            return true;
        }

        sender.sendMessage(ChatColor.RED + "Only players can use this command.");
        return true;
    }
}
