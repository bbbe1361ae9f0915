// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import lombok.*;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    @Getter @Setter
    private File dataFolder;
    @Setter
    private Map<String, PluginCommand> commandMap;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commandMap.get(name);
    }

    @SneakyThrows
    public void saveResource(String resourcePath, boolean replace) {
        final File file = new File(dataFolder, resourcePath);
        file.getParentFile().mkdirs();

        if(replace) file.delete();
        // An existing file is kept silently here; Bukkit keeps it but logs a warning.
        if(!file.exists()) Files.copy(getClass().getResourceAsStream("/" + resourcePath), file.toPath());
    }
}
