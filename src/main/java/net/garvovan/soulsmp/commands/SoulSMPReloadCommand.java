/*
 * Admin-only command that rereads config.yml from disk and hands the fresh values to ConfigUtil.
 */
package net.garvovan.soulsmp.commands;

import net.garvovan.soulsmp.SoulSMP;
import net.garvovan.soulsmp.utils.ConfigUtil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SoulSMPReloadCommand implements CommandExecutor {

    private final SoulSMP plugin;

    public SoulSMPReloadCommand(SoulSMP plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("soulsmp.admin")) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to perform this command.");
            // Returning true even on refusal stops Bukkit from also printing the command's usage
            // text.
            return true;
        }

        // This must run first, because getConfig keeps returning the old in-memory copy until
        // reloadConfig replaces it.
        plugin.reloadConfig();
        ConfigUtil.reloadConfigValues(plugin.getConfig());

        sender.sendMessage(ChatColor.GREEN + "SoulSMP configuration reloaded.");
        return true;
    }
}
