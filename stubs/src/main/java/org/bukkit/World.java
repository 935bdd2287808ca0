// Stand-in for a Bukkit world: it prints what happens in it.
package org.bukkit;

import org.bukkit.entity.EntityType;

public class World {
  public void spawnEntity(Location location, EntityType type) { System.out.println("A " + type + " spawns at " + location); }
  public void createExplosion(Location location, float power) { System.out.println("An explosion of " + power + " at " + location); }
  public void strikeLightning(Location location) { System.out.println("Lightning strikes " + location); }
}
