/*
 * Keeps a list of player names marked as warlocks and gives those players item-triggered spells,
 * weakness to a holy weapon and rewards for kills, each switched on or off in the main config. The
 * list lives in the warlocks field. It is read from warlocks.yml in the data folder when the
 * plugin is enabled, and saveCustomConfig writes it back after each add or removal and on disable.
 * The commands addWarlock and removeWarlock change the list for the sender or for a named online
 * player, and Warlocks prints it. All three event handlers check isPlayerWarlock before acting, so
 * every feature reads that shared list.
 */
package com.gmail.skiddieskidderson.bethewarlock;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BeTheWarlock extends JavaPlugin
  implements Listener
{
  /**
   * In-memory list of warlock names; lookups compare names ignoring case, and saveCustomConfig
   * writes this list under the "warlocks" key.
   */
  public List<String> warlocks;
  /**
   * Stays null until getCustomConfig first loads it; saveCustomConfig does nothing while this or
   * the file is null.
   */
  private FileConfiguration customConfig = null;
  private File customConfigFile = null;
  double version = 1.1;

  public void onEnable()
  {
    // Calling getCustomConfig here triggers the first load of warlocks.yml, so the list comes from
    // the file on disk, with the bundled resource as defaults.
    this.warlocks = getCustomConfig().getStringList("warlocks");
    // Copies the bundled config.yml into the data folder only if it is not already there; every
    // feature flag and amount below is read from it through getConfig.
    saveDefaultConfig();
    reloadCustomConfig();
    getLogger().info("BeTheWarlock v" + this.version + " successfully loaded!");
    for (int i = 0; i < this.warlocks.size(); i++)
      getCustomConfig().set("warlocks", this.warlocks.get(i));
    PluginManager pm = getServer().getPluginManager();
    // Registering this instance as a listener is what activates the three @EventHandler methods.
    pm.registerEvents(this, this);
  }

  public void onDisable()
  {
    saveCustomConfig();
  }

  public void reloadCustomConfig() {
    if (this.customConfigFile == null) {
      this.customConfigFile = new File(getDataFolder(), "warlocks.yml");
    }
    this.customConfig = YamlConfiguration.loadConfiguration(this.customConfigFile);

    // Defaults come from the warlocks.yml packaged in the plugin jar; if that resource is absent,
    // missing keys just have no default.
    InputStream defConfigStream = getResource("warlocks.yml");
    if (defConfigStream != null) {
      YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
      this.customConfig.setDefaults(defConfig);
    }
  }

  public FileConfiguration getCustomConfig() {
    if (this.customConfig == null)
      reloadCustomConfig();
    return this.customConfig;
  }

  public void saveCustomConfig() {
    if ((this.customConfig == null) || (this.customConfigFile == null))
      return;
    // Write the current warlock list so it survives a restart
    if (this.warlocks != null)
      getCustomConfig().set("warlocks", this.warlocks);
    try {
      getCustomConfig().save(this.customConfigFile);
    } catch (IOException ex) {
      getLogger().log(Level.SEVERE, "Could not save config to " + this.customConfigFile, ex);
    }
  }

  /**
   * Does nothing for a player already listed, so a name is never added twice; otherwise it appends
   * the name and saves at once.
   */
  public void setWarlock(Player p) {
    if (isPlayerWarlock(p)) {
      return;
    }
    this.warlocks.add(p.getName());
    saveCustomConfig();
  }

  /**
   * Returns true when any stored name equals the player's name ignoring case, so "Steve" matches a
   * stored "steve"; an empty list gives false.
   */
  public boolean isPlayerWarlock(Player p)
  {
    boolean b = false;
    for (int i = 0; i < this.warlocks.size(); i++) {
      if (this.warlocks.get(i).equalsIgnoreCase(p.getName())) {
        b = true;
      }
      if ((i != this.warlocks.size()) || 
        (this.warlocks.get(i).equalsIgnoreCase(p.getName())))
        continue;
      b = false;
    }

    return b;
  }

  /**
   * Removes entries whose name matches ignoring case, saving through saveCustomConfig.
   */
  public void delWarlock(Player p) {
    if (!isPlayerWarlock(p)) {
      return;
    }
    for (int i = 0; i < this.warlocks.size(); i++) {
      if (this.warlocks.get(i).equalsIgnoreCase(p.getName()))
        this.warlocks.remove(i);
      saveCustomConfig();
    }
  }

  /**
   * Returning false makes Bukkit show the command's usage text, so the error paths return false
   * and the success paths return true.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    if (!(sender instanceof Player)) {
      sender.sendMessage(ChatColor.DARK_RED + "You must be a player!");
      return false;
    }

    Player s = (Player)sender;

    // With no arguments the sender acts on themselves; with one argument the command acts on that
    // online player.
    if (cmd.getName().equalsIgnoreCase("removeWarlock")) {
      if (args.length == 0) {
        delWarlock(s);
        s.sendMessage(ChatColor.DARK_PURPLE + "Your shadowy powers recede...");
        return true;
      }
      // The name is looked up before the argument count is checked, so with two arguments an
      // offline first name reports "not online" rather than too many arguments.
      Player target = s.getServer().getPlayer(args[0]);

      if (target == null) {
        s.sendMessage(ChatColor.DARK_RED + "That person is not online!");
        return false;
      }

      if (args.length > 1) {
        s.sendMessage(ChatColor.DARK_RED + "Too many arguments!");
        return false;
      }

      delWarlock(target);
      target.sendMessage(ChatColor.DARK_PURPLE + "Your shadowy powers recede...");
      return true;
    }

    if (cmd.getName().equalsIgnoreCase("addWarlock")) {
      if (args.length == 0) {
        setWarlock(s);
        s.sendMessage(ChatColor.DARK_PURPLE + "You have become a harbringer of shadow and destruction.");
        return true;
      }
      Player target = s.getServer().getPlayer(args[0]);

      if (target == null) {
        s.sendMessage(ChatColor.DARK_RED + "That person is not online!");
        return false;
      }

      if (args.length > 1) {
        s.sendMessage(ChatColor.DARK_RED + "Too many arguments!");
        return false;
      }

      setWarlock(target);
      target.sendMessage(ChatColor.DARK_PURPLE + "You have become a harbringer of shadow and destruction.");
      return true;
    }

    if (cmd.getName().equalsIgnoreCase("Warlocks")) {
      if (this.warlocks.size() == 0) {
        s.sendMessage(ChatColor.GOLD + "There are no warlocks!");
        return true;
      }

      if (args.length == 0) {
        s.sendMessage(ChatColor.DARK_PURPLE + "Warlocks: ");
        // Each name is sent as its own message followed by a comma.
        for (int i = 0; i < this.warlocks.size(); i++) {
          s.sendMessage(this.warlocks.get(i) + ", ");
        }
        return true;
      }

      s.sendMessage(ChatColor.DARK_RED + "Invalid arguments.");
      return false;
    }

    return false;
  }

  @EventHandler
  public void playerDamage(EntityDamageByEntityEvent event)
  {
    // Applies only when both sides are players, the victim is a warlock, the attacker is not, and
    // the attacker's held item id equals holy-weapon-id.
    if ((event.getEntity() instanceof Player))
      if ((event.getDamager() instanceof Player)) {
        Player victim = (Player)event.getEntity();
        Player attacker = (Player)event.getDamager();

        if ((isPlayerWarlock(victim)) && (!isPlayerWarlock(attacker)) && 
          (getConfig().getInt("holy-weapon-id") == attacker.getItemInHand().getTypeId())) {
          victim.sendMessage(ChatColor.DARK_RED + "Your attacker is using a holy weapon, run!");
          // The event is not cancelled, so normal damage still applies and this takes damage times
          // the multiplier on top, floored at 0: damage 4 with multiplier 2 removes 8 more health.
          victim.setHealth(Math.max(0, victim.getHealth() - event.getDamage() * getConfig().getInt("holy-damage-multiplier")));
          // 200 ticks is ten seconds of burning.
          if (getConfig().getBoolean("holy-damage-burn"))
            victim.setFireTicks(200);
        }
      }
  }

  @EventHandler
  public void onDeath(PlayerDeathEvent e)
  {
    // Only a killer that is a player and a warlock is healed, capped at 20: health 15 plus a
    // kill-heal-amount of 8 gives 23, so health becomes 20.
    if ((getConfig().getBoolean("heal-warlock-on-kill")) && 
      ((e.getEntity().getKiller() instanceof Player)) && 
      (isPlayerWarlock(e.getEntity().getKiller()))) {
      if (e.getEntity().getKiller().getHealth() + getConfig().getInt("kill-heal-amount") > 20)
        e.getEntity().getKiller().setHealth(20);
      else
        e.getEntity().getKiller().setHealth(e.getEntity().getKiller().getHealth() + getConfig().getInt("kill-heal-amount"));
      e.getEntity().getKiller().sendMessage(ChatColor.DARK_PURPLE + "You absorb the life force off of the corpse.");
      e.getEntity().playEffect(e.getEntity().getLocation(), Effect.ENDER_SIGNAL, 0);
    }

    if ((e.getEntity() instanceof Player)) {
      // Spawning the zombie has its own flag but needs the same warlock killer as the heal.
      if ((getConfig().getBoolean("spawn-zombie-on-player-death")) && 
        ((e.getEntity().getKiller() instanceof Player)) && 
        (isPlayerWarlock(e.getEntity().getKiller())))
        e.getEntity().getWorld().spawnEntity(e.getEntity().getLocation(), EntityType.ZOMBIE);
    }
  }

  @EventHandler
  public void onPlayerInteractBlock(PlayerInteractEvent evt) {
    // Every interaction by a warlock reaches the checks below; each spell has its own flag and
    // held item id, and the ids differ, so at most one spell fires per interaction.
    if (!isPlayerWarlock(evt.getPlayer())) {
      return;
    }

    if ((getConfig().getBoolean("allow-fireball")) && 
      (evt.getPlayer().getItemInHand().getTypeId() == Material.BLAZE_ROD.getId())) {
      evt.getPlayer().launchProjectile(Fireball.class);
    }

    if ((getConfig().getBoolean("allow-launch-snowball")) && 
      (evt.getPlayer().getItemInHand().getTypeId() == Material.DIAMOND.getId())) {
      evt.getPlayer().launchProjectile(Snowball.class);
    }

    if ((getConfig().getBoolean("allow-life-tap")) && 
      (evt.getPlayer().getItemInHand().getTypeId() == Material.RED_ROSE.getId())) {
      // Life tap needs at least 2 health and trades 1 health for 1 food: health 5 and food 10
      // become 4 and 11.
      if (evt.getPlayer().getHealth() < 2)
        evt.getPlayer().sendMessage(ChatColor.DARK_RED + "Spell cancelled, health too low!");
      else {
        evt.getPlayer().setHealth(evt.getPlayer().getHealth() - 1);
        evt.getPlayer().setFoodLevel(evt.getPlayer().getFoodLevel() + 1);
      }
    }

    if ((getConfig().getBoolean("allow-explosive-shot")) && 
      (evt.getPlayer().getItemInHand().getTypeId() == Material.SULPHUR.getId())) {
      // The explosion lands on the block the player is looking at, searched up to 200 blocks away,
      // with its size taken from explosive-shot-size.
      evt.getPlayer().getWorld().createExplosion(evt.getPlayer().getTargetBlock(null, 200).getLocation(), (float)getConfig().getDouble("explosive-shot-size"));
    }

    if ((getConfig().getBoolean("allow-teleport")) && 
      (evt.getPlayer().getItemInHand().getTypeId() == Material.EYE_OF_ENDER.getId())) {
      // The player is moved to the location of the targeted block, found the same way as for the
      // explosive shot.
      evt.getPlayer().teleport(evt.getPlayer().getTargetBlock(null, 200).getLocation());
      evt.getPlayer().playEffect(evt.getPlayer().getLocation(), Effect.ENDER_SIGNAL, 0);
    }

    // Lightning strikes the targeted block, found the same way.
    if ((getConfig().getBoolean("allow-thunderbolt")) && 
      (evt.getPlayer().getItemInHand().getTypeId() == Material.NETHER_STAR.getId()))
      evt.getPlayer().getWorld().strikeLightning(evt.getPlayer().getTargetBlock(null, 200).getLocation());
  }
}
