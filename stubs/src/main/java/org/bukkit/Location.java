// Stand-in for Bukkit's Location.
package org.bukkit;

public class Location {
  public final double x, y, z;

  public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  /**
   * Bukkit's also prints world, yaw, pitch.
   */
  public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
