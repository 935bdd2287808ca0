// Stand-in for Bukkit's FileConfiguration: top-level keys over defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
  final Map<String, Object> values = new LinkedHashMap<>();
  private FileConfiguration defaults;

  /**
   * Setting null stores a null that hides the default, whereas Bukkit removes the key.
   */
  public void set(String path, Object value) { values.put(path, value); }
  public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
  private Object get(String path) { return values.containsKey(path) || defaults == null ? values.get(path) : defaults.get(path); }
  public int getInt(String path) { return (int) getDouble(path); }
  public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

  public List<String> getStringList(String path) {
    List<String> list = new ArrayList<>();
    if (get(path) instanceof List) for (Object item : (List<?>) get(path)) list.add(String.valueOf(item));
    return list;
  }

  public void save(File file) throws IOException {
    try (Writer writer = new FileWriter(file)) { new Yaml().dump(values, writer); }
  }
}
