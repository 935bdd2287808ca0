// Stand-in for the Minecraft server: it runs the plugin on the lines typed in.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final World world = new World();
  private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  public PluginManager getPluginManager() { return pluginManager; }
  public World getWorld() { return world; }
  public Player getPlayer(String name) { return players.get(name); }

  /**
   * Bukkit's Server is an interface with no main. This one replays stdin: "join NAME", "NAME /cmd
   * args", "/cmd args" as console, and "A hits B n", "A kills B", "A uses ITEM" as events.
   */
  public static void main(String[] args) throws Exception {
    Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    Server server = new Server();
    plugin.init(server, new File(args.length > 0 ? args[0] : "plugins", (String) description.get("name")));
    plugin.onEnable();
    CommandSender console = message -> System.out.println("[console] " + message);
    Scanner input = new Scanner(System.in);
    while (input.hasNextLine()) {
      String line = input.nextLine().trim();
      String[] words = (line.startsWith("/") ? "console " + line : line).split(" +");
      CommandSender sender = line.startsWith("/") ? console : server.getPlayer(words[0]);
      try {
        if (words[0].equals("join")) server.players.put(words[1], new Player(words[1], server));
        else if (words[1].startsWith("/")) {
          String name = words[1].substring(1);
          // Unknown commands are dropped silently, unlike Bukkit's reply.
          if (((Map<?, ?>) description.get("commands")).containsKey(name)) plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 2, words.length));
        } else {
          Player player = (Player) sender, other = server.getPlayer(words[2]);
          switch (words[1]) {
            case "hits": server.pluginManager.callEvent(new EntityDamageByEntityEvent(player, other, Double.parseDouble(words[3]))); break;
            case "kills": other.setKiller(player); server.pluginManager.callEvent(new PlayerDeathEvent(other)); break;
            case "uses": player.setItemInHand(new ItemStack(Material.valueOf(words[2]))); server.pluginManager.callEvent(new PlayerInteractEvent(player)); break;
          }
        }
      } catch (Exception e) {
        System.out.println("Cannot play \"" + line + "\": " + e);
      }
    }
    plugin.onDisable();
  }
}
