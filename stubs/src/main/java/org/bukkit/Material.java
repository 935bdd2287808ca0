// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
  /**
   * Only eight of Bukkit's materials.
   */
  AIR(0), RED_ROSE(38), DIAMOND(264), GOLD_SWORD(283), SULPHUR(289), BLAZE_ROD(369), EYE_OF_ENDER(381), NETHER_STAR(399);
  private final int id;

  Material(int id) { this.id = id; }
  public int getId() { return id; }
}
