// Stand-in for the Minecraft server.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final World world = new World();
  private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

  public PluginManager getPluginManager() { return pluginManager; }

  public World getWorld() { return world; }

  public Player getPlayer(String name) { return players.get(name); }

}
