// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

/**
 * The entity may be a plain name String here, unlike Bukkit, which gives only an Entity.
 */
public record EntityDamageByEntityEvent(Object getDamager, Object getEntity) {}
