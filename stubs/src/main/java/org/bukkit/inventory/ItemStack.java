// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * No amount, unlike Bukkit.
 */
public class ItemStack {
  private final Material type;

  public ItemStack(Material type) { this.type = type; }
  public int getTypeId() { return type.getId(); }
}
