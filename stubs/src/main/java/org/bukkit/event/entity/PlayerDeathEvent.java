// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * No drops or death message.
 */
public class PlayerDeathEvent {
  private final Player entity;

  public PlayerDeathEvent(Player entity) { this.entity = entity; }
  public Player getEntity() { return entity; }
}
