// Stand-in for the Paper API's configuration section (stubs/): values of a YAML map read by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    protected Map<String, Object> map = new LinkedHashMap<>();

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        return get(path) instanceof Number number ? number.intValue() : def;
    }

    public boolean getBoolean(String path, boolean def) {
        return get(path) instanceof Boolean bool ? bool : def;
    }

    public String getString(String path, String def) {
        Object value = get(path);
        return value != null ? value.toString() : def;
    }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        if (!(get(path) instanceof Map<?, ?> section)) {
            return null;
        }
        ConfigurationSection result = new ConfigurationSection();
        result.map = (Map<String, Object>) section;
        return result;
    }

    public Set<String> getKeys(boolean deep) {
        // The deep flag is ignored and only top-level keys come back, unlike Paper, where true
        // also lists nested keys as dotted paths.
        return map.keySet();
    }

    /** Sets a top-level key (a path without dots). */
    public void set(String path, Object value) {
        map.put(path, value);
    }
}
