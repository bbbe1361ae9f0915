// Minecraft server stand-in: runs the plug-in on typed lines.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.stream.Stream;

import lombok.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

@RequiredArgsConstructor
public class StandInServer implements CommandSender {

    final PrintStream out;
    final Map<String, Player> players = new HashMap<>();
    final List<Listener> listeners = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private JavaPlugin plugin;

    public static void main(String[] args) {
        run(new File("."), new BufferedReader(new InputStreamReader(System.in)).lines(), System.out);
    }

    @SneakyThrows
    public static void run(File folder, Stream<String> lines, PrintStream out) {
        final StandInServer server = Bukkit.server = new StandInServer(out);
        final Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));

        ((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, entry) -> {
            final PluginCommand command = new PluginCommand(entry.getOrDefault("aliases", List.of()));
            Stream.concat(Stream.of(name), command.getAliases().stream()).forEach(label -> server.commands.put(label, command));
        });

        final JavaPlugin plugin = server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.setDataFolder(new File(folder, "plugins/" + description.get("name")));
        plugin.setCommandMap(server.commands);
        plugin.onEnable();

        lines.map(line -> line.trim().split(" +")).takeWhile(words -> !words[0].equals("stop")).forEach(words -> server.handle(words, words.length > 1 ? words[1] : ""));
        plugin.onDisable();
    }

    private void handle(String[] words, String name) {
        final Player player = players.get(name);

        if(words[0].equals("login")) {
            final AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(name);
            // Fired synchronously here; Bukkit fires this event off the main thread.
            callEvent(login);
            if(login.getLoginResult() == AsyncPlayerPreLoginEvent.Result.ALLOWED) callEvent(new PlayerJoinEvent(players.computeIfAbsent(name, joined -> new StandInPlayer(joined, List.of(words)))));
            else out.println("[refused " + name + "] " + login.getKickMessage());
            return;
        }

        if(words[0].equals("reload")) {
            plugin.onDisable();
            listeners.clear();
            plugin.onEnable();
        } else if(!List.of("die", "quit", "as").contains(words[0])) dispatch(this, words);
        else if(player == null) out.println(name + " is not online");
        else if(words[0].equals("die")) callEvent(new PlayerDeathEvent(player));
        else if(words[0].equals("quit")) quit(player);
        else dispatch(player, Arrays.copyOfRange(words, 2, words.length));
    }

    private void quit(Player player) {
        callEvent(new PlayerQuitEvent(player));
        players.remove(player.getName());
    }

    private void dispatch(CommandSender sender, String[] words) {
        final PluginCommand command = commands.get(words[0]);

        if(command == null) sender.sendMessage("Unknown command");
        else command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @SneakyThrows
    private void callEvent(Object event) {
        // Handlers run in registration order here; Bukkit sorts them by each handler's declared
        // priority.
        for(Listener listener : listeners) for(Method method : listener.getClass().getMethods()) {
            if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
        }
    }

    public void sendMessage(String message) {
        out.println("[CONSOLE] " + message);
    }

    public boolean hasPermission(String name) {
        return true;
    }

    @Getter @RequiredArgsConstructor
    private class StandInPlayer implements Player {

        private final String name;
        private final List<String> permissions;
        private final Location location = new Location();

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        /**
         * Only the login line's words count here; Bukkit also grants permissions to operators and
         * by declared defaults.
         */
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        public World getWorld() {
            // strikeLightningEffect only prints and returns null here; Bukkit returns the strike
            // it shows.
            return at -> {
                out.println("[lightning] " + name);
                return null;
            };
        }

        public void kickPlayer(String message) {
            out.println("[kick " + name + "] " + message);
            quit(this);
        }
    }
}
