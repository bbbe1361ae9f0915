/*
 * Plugin entry point holding the shared state that other classes reach through the static
 * instance: the config and data YAML files, the command map and the player registry. Disabling
 * saves each tracked player to the data file.
 */
package com.garlelin.deathban;

import com.garlelin.deathban.command.PCommand;
import com.garlelin.deathban.command.commands.DeathBanCommand;
import com.garlelin.deathban.configuration.Config;
import com.garlelin.deathban.listeners.PlayerListener;
import com.garlelin.deathban.managers.PlayerManager;
import com.garlelin.deathban.player.PlayerData;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DeathBan extends JavaPlugin{

    @Getter
    private static DeathBan instance;

    @Getter
    private FileConfiguration config, data;

    @Getter
    private PlayerManager playerManager;

    @Getter @Setter
    private Map<String, PCommand> commands;

    @Override
    public void onEnable() {
        // Set first, because PlayerData, the listener and the command reach the plugin through
        // getInstance() in their constructors.
        instance = this;
        this.config = new Config(this, "config", true).getConfig();
        this.data = new Config(this, "data", true).getConfig();
        this.commands = new HashMap<>();

        // Created before online players are wrapped, since each PlayerData constructor adds itself
        // to this manager's list.
        this.playerManager = new PlayerManager();
        Bukkit.getOnlinePlayers().forEach(PlayerData::new);
        new PlayerListener();

        new DeathBanCommand();
    }

    @Override
    public void onDisable() {
        getPlayerManager().getPlayerData().forEach(PlayerData::save);
    }
}
