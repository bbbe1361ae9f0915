/*
 * Wraps one YAML file in the plugin's data folder and registers each instance by name in a static
 * map that getConfiguration reads. Construction copies the bundled resource only when the file is
 * missing, then loads the file before registering.
 */
package com.garlelin.deathban.configuration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.SneakyThrows;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {

    private static final Map<String, Config> configurations = new HashMap<>();

    private final File file;

    @Getter
    private final FileConfiguration config = new YamlConfiguration();

    public Config(JavaPlugin plugin, String name, boolean resource) {
        this.file = new File(plugin.getDataFolder(), name + ".yml");

        if(resource && !file.exists()) plugin.saveResource(name + ".yml", false);

        load();
        // A second Config with the same name replaces the first in the map.
        configurations.put(name, this);
    }

    public static Config getConfiguration(String name) {
        return configurations.get(name);
    }

    @SneakyThrows
    public void load() {
        config.load(file);
    }

    @SneakyThrows
    public void save() {
        config.save(file);
    }
}
