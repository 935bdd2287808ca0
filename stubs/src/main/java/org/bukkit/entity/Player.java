// Stand-in for a Bukkit player: it prints its messages and what befalls it.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
  private final String name;
  private final Server server;
  private Location location = new Location(0, 64, 0);
  private double health = 20;
  private int foodLevel = 20;
  private Player killer;
  private ItemStack itemInHand = new ItemStack(Material.AIR);

  public Player(String name, Server server) { this.name = name; this.server = server; }
  public String getName() { return name; }
  public Server getServer() { return server; }
  public World getWorld() { return server.getWorld(); }
  public Location getLocation() { return location; }
  public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
  public double getHealth() { return health; }
  /**
   * Bukkit throws for health outside zero to the maximum; this stores and prints any value.
   */
  public void setHealth(double health) { this.health = health; befall("has " + health + " health"); }
  public int getFoodLevel() { return foodLevel; }
  public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; befall("has " + foodLevel + " food"); }
  public void setFireTicks(int ticks) { befall("burns for " + ticks + " ticks"); }
  public Player getKiller() { return killer; }
  public void setKiller(Player killer) { this.killer = killer; }
  public ItemStack getItemInHand() { return itemInHand; }
  public void setItemInHand(ItemStack item) { itemInHand = item; }
  public void launchProjectile(Class<?> projectile) { befall("launches a " + projectile.getSimpleName()); }
  public void playEffect(Location location, Effect effect, int data) { befall("sees " + effect + " at " + location); }
  /**
   * Always the point maxDistance blocks along +x, ignoring facing, terrain and the transparent
   * set, unlike Bukkit's sight trace.
   */
  public Block getTargetBlock(Set<Byte> transparent, int maxDistance) { return new Block(new Location(location.x + maxDistance, location.y, location.z)); }
  public void teleport(Location location) { this.location = location; befall("teleports to " + location); }
  private void befall(String what) { System.out.println(name + " " + what); }
}
