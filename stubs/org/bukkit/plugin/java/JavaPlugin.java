// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private FileConfiguration config;

    public final void init(Server server) { this.server = server; }
    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
    public Command getCommand(String name) { return server.getCommand(name); }
    /**
     * Loads the bundled config.yml into memory without writing a file, where Bukkit copies it to
     * the data folder.
     */
    public void saveDefaultConfig() { config = new FileConfiguration(new Yaml().load(getClass().getResourceAsStream("/config.yml"))); }
    public FileConfiguration getConfig() { return config; }
}
