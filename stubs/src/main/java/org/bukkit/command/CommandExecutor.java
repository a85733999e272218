// Stand-in for the Paper API's CommandExecutor (stubs/).
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
