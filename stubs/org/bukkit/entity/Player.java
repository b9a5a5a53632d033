// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private Location bedSpawnLocation;

    public Player(String name) { this.name = name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Location getBedSpawnLocation() { return bedSpawnLocation; }
    public void setBedSpawnLocation(Location location) { bedSpawnLocation = location; }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }

    /**
     * Always completes at once with true, while Paper's future can fail or complete later.
     */
    public CompletableFuture<Boolean> teleportAsync(Location location) {
        System.out.println(name + " teleports to " + location);
        return CompletableFuture.completedFuture(true);
    }
}
