package net.garvovan.soulsmp.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads and writes the soul counts in souls.yml, one "uuid: count" entry per player.
 */
public class DataStorageUtil {

    private final File file;

    public DataStorageUtil(File file) {
        this.file = file;
    }

    /**
     * Every top-level key must be a UUID string, or UUID.fromString throws. A value that is not a
     * number loads as 0.
     */
    public Map<UUID, Integer> loadSouls() {
        Map<UUID, Integer> souls = new HashMap<>();
        // A missing file, as at the first start, loads as an empty configuration.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        for (String key : config.getKeys(false)) {
            souls.put(UUID.fromString(key), config.getInt(key));
        }
        return souls;
    }

    /**
     * The file is rewritten from this map alone, so a player missing from the map disappears from
     * souls.yml.
     */
    public void saveSouls(Map<UUID, Integer> souls) {
        YamlConfiguration config = new YamlConfiguration();
        souls.forEach((uuid, count) -> config.set(uuid.toString(), count));
        try {
            // Saving creates the plugin's folder when it is missing.
            config.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
