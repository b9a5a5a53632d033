// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Object root;

    public FileConfiguration(Object root) { this.root = root; }
    public String getString(String path, String def) { return get(path) instanceof Object value ? value.toString() : def; }
    public long getLong(String path, long def) { return get(path) instanceof Number number ? number.longValue() : def; }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> section ? section.get(key) : null;
        }
        return value;
    }
}
