// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
  public static YamlConfiguration loadConfiguration(File file) {
    try (InputStream stream = new FileInputStream(file)) { return loadConfiguration(stream); } catch (IOException e) { return new YamlConfiguration(); }
  }

  public static YamlConfiguration loadConfiguration(InputStream stream) {
    YamlConfiguration config = new YamlConfiguration();
    Map<String, Object> values = new Yaml().load(stream);
    // Nested maps stay plain maps, not Bukkit's dotted-path sections.
    if (values != null) config.values.putAll(values);
    return config;
  }
}
