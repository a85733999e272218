// Stand-in for the Paper API's YamlConfiguration (stubs/), over SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    /** A missing file loads as an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) {
                Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
                if (map != null) {
                    config.map = map;
                }
            }
        } catch (IOException e) {
            // A read error throws here, where Paper's loadConfiguration logs it and returns the
            // empty configuration.
            throw new UncheckedIOException(e);
        }
        return config;
    }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(map));
    }
}
