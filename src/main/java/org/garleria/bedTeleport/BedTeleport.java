/*
 * Lets a player use the bed command to teleport to their saved bed spawn, unless they were
 * recently in combat. A monitor-priority damage listener stamps the damaged player and the
 * attacking player (hitting directly or through a projectile's shooter) with an expiry time in a
 * shared UUID-keyed map. The command handler reads that map and refuses with the rounded-up
 * seconds left, dropping stale entries as it finds them. Messages come from config with built-in
 * defaults, and '&' colour codes are translated.
 */
package org.garleria.bedTeleport;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;

public final class BedTeleport extends JavaPlugin implements CommandExecutor, Listener {

    /**
     * Player UUID to the epoch-millisecond time when their combat block ends; entries leave only
     * when the command finds them expired or on disable.
     */
    private final HashMap<UUID, Long> combatLog = new HashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();

        // The executor is set only when the command is declared, so a missing declaration is
        // skipped instead of throwing.
        if (getCommand("bed") != null) {
            getCommand("bed").setExecutor(this);
        }

        getServer().getPluginManager().registerEvents(this, this);

        getLogger().info("----------------------------------------------------");
        getLogger().info("|                     BedTeleport                  |");
        getLogger().info("|                 by Sample Works                  |");
        getLogger().info("|                  Locked And Loaded!              |");
        getLogger().info("----------------------------------------------------");
    }

    @Override
    public void onDisable() {
        combatLog.clear();
        getLogger().info("BedTeleport disabled.");
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {

        if (!(sender instanceof Player player)) {
            sender.sendMessage(color(getConfig().getString("messages.only-players", "&cOnly players can use this command.")));
            return true;
        }

        if (combatLog.containsKey(player.getUniqueId())) {
            long expirationTime = combatLog.get(player.getUniqueId());
            long currentTime = System.currentTimeMillis();

            if (currentTime < expirationTime) {
                // Rounds up so a partial second still counts, e.g. 1500 ms left reports 2s rather
                // than 1s.
                long secondsLeft = Math.ceilDiv((expirationTime - currentTime), 1000);
                String combatMessage = getConfig().getString("messages.in-combat", "&cYou are in combat! Wait &e{time}s&c.")
                        .replace("{time}", String.valueOf(secondsLeft));
                player.sendMessage(color(combatMessage));
                return true;
            } else {
                combatLog.remove(player.getUniqueId());
            }
        }

        Location bedLocation = player.getBedSpawnLocation();
        if (bedLocation == null) {
            player.sendMessage(color(getConfig().getString("messages.no-bed", "&cYou do not have a saved bed spawn location!")));
            return true;
        }

        player.sendMessage(color(getConfig().getString("messages.teleporting", "&aTeleporting to your bed...")));

        // The teleport is asynchronous, so the result message is sent when the future completes,
        // after this method has already returned true.
        player.teleportAsync(bedLocation).thenAccept(success -> {
            if (success) {
                player.sendMessage(color(getConfig().getString("messages.success", "&6Arrived!")));
            } else {
                player.sendMessage(color(getConfig().getString("messages.failed", "&cTeleportation failed.")));
            }
        });

        return true;
    }

    /**
     * MONITOR priority with ignoreCancelled means only damage that other handlers left uncancelled
     * starts a combat block.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageByEntityEvent event) {
        // Read on every hit; with the default 30 seconds the expiry becomes now plus 30000 ms.
        long cooldownMs = getConfig().getLong("combat-settings.cooldown-seconds", 30) * 1000;
        long targetExpiration = System.currentTimeMillis() + cooldownMs;

        if (event.getEntity() instanceof Player victim) {
            combatLog.put(victim.getUniqueId(), targetExpiration);
        }

        // For a projectile the shooter is tested instead, so an arrow fired by a player tags that
        // player even when the target is not a player.
        if ((event.getDamager() instanceof Projectile projectile ? projectile.getShooter() : event.getDamager()) instanceof Player attacker) {
            combatLog.put(attacker.getUniqueId(), targetExpiration);
        }
    }

    private String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
