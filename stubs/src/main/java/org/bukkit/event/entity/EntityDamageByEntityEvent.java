// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Damage can't be changed or cancelled here, unlike Bukkit.
 */
public class EntityDamageByEntityEvent {
  private final Player damager, entity;
  private final double damage;

  public EntityDamageByEntityEvent(Player damager, Player entity, double damage) { this.damager = damager; this.entity = entity; this.damage = damage; }
  public Player getDamager() { return damager; }
  public Player getEntity() { return entity; }
  public double getDamage() { return damage; }
}
