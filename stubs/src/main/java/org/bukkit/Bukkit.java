// Bukkit API stand-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static StandInServer server;

    public static PluginManager getPluginManager() {
        return (listener, plugin) -> server.listeners.add(listener);
    }

    public static int broadcastMessage(String message) {
        server.out.println("[all] " + message);
        return server.players.size();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players.values();
    }

    /**
     * Case-sensitive here; Bukkit matches the exact name ignoring case.
     */
    public static Player getPlayerExact(String name) {
        return server.players.get(name);
    }
}
