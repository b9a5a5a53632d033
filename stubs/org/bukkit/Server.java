// Stand-in for the Paper server: loads the plugin and runs the console lines in README.md.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Returns this server itself, unlike Bukkit, which returns a separate PluginManager.
     */
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    public Command getCommand(String name) { return commands.get(name); }

    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        ((Map<String, ?>) description.get("commands")).keySet().forEach(name -> server.commands.put(name, new Command()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server);
        plugin.onEnable();

        Map<String, CommandSender> senders = new HashMap<>(Map.of("console", System.out::println));
        Scanner console = new Scanner(System.in);
        while (console.hasNext()) {
            CommandSender sender = senders.computeIfAbsent(console.next(), Player::new);
            String action = console.next();
            if (action.equals("sleeps")) {
                ((Player) sender).setBedSpawnLocation(new Location(console.nextDouble(), console.nextDouble(), console.nextDouble()));
            } else if (action.matches("hits|shoots")) {
                String name = console.next();
                var event = new EntityDamageByEntityEvent(action.equals("hits") ? sender : new Projectile(sender), senders.containsKey(name) ? senders.get(name) : name);
                for (Listener listener : server.listeners) {
                    for (var method : listener.getClass().getMethods()) {
                        // Unlike Bukkit, every EventHandler method gets every event, with no
                        // matching on parameter type, no priority order and no cancellation check.
                        if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
                    }
                }
            } else {
                server.getCommand(action.substring(1)).execute(sender, action.substring(1), new String[0]);
            }
        }
        plugin.onDisable();
    }
}
