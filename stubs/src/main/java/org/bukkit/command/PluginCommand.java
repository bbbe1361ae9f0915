// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;

import lombok.*;

public final class PluginCommand extends Command {

    /**
     * Null until set here; Bukkit defaults it to the owning plugin.
     */
    @Getter @Setter
    private CommandExecutor executor;

    public PluginCommand(List<String> aliases) {
        super(aliases);
    }
}
