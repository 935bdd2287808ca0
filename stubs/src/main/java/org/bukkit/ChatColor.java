// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
  /**
   * Only three of Bukkit's colours.
   */
  DARK_RED('4'), DARK_PURPLE('5'), GOLD('6');
  private final char code;

  ChatColor(char code) { this.code = code; }
  public String toString() { return "\u00A7" + code; }
}
