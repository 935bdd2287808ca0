// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
  private Server server;
  private File dataFolder;
  private FileConfiguration config;

  /**
   * Bukkit wires in the server and data folder itself; here Server.main must call this before
   * onEnable.
   */
  public final void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }
  public Server getServer() { return server; }
  public File getDataFolder() { return dataFolder; }
  public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
  public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (file.exists()) return;
    dataFolder.mkdirs();
    try (InputStream resource = getResource("config.yml")) { Files.copy(resource, file.toPath()); } catch (IOException e) { throw new UncheckedIOException(e); }
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
      config.setDefaults(YamlConfiguration.loadConfiguration(getResource("config.yml")));
    }
    return config;
  }

  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
