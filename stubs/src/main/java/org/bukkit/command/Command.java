// Stand-in for the Paper API's command (stubs/): a command declared in plugin.yml.
package org.bukkit.command;

public class Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
