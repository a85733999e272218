// Stand-in for the Paper API's JavaPlugin (stubs/): data folder plugins/<name>, config.yml and the
// commands of plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Console;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

    private final Map<String, Command> commands = new HashMap<>();
    private File dataFolder;
    private Logger logger;
    private FileConfiguration config;

    /** Called by the stand-in server with the plug-in's plugin.yml before onEnable. */
    @SuppressWarnings("unchecked")
    public void init(Map<String, Object> description, File pluginsFolder, Console server) {
        String name = (String) description.get("name");
        dataFolder = new File(pluginsFolder, name);
        ((Map<String, Object>) description.get("commands")).keySet().forEach(command -> commands.put(command, new Command()));
        logger = new Logger(name, null) {
            @Override
            public void info(String message) {
                // Only info reaches the Console output here; Paper's plugin logger sends every
                // level to the server log.
                server.print("[" + name + "] " + message);
            }
        };
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (file.exists()) {
            return;
        }
        dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public Logger getLogger() {
        return logger;
    }

    public Command getCommand(String name) {
        // Matches only exact plugin.yml names; Paper also ignores case and matches aliases.
        return commands.get(name);
    }
}
