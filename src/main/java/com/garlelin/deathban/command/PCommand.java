/*
 * Base for commands that bind themselves on construction: each constructor sets a new Executor on
 * the plugin command named by the label. It then records itself in the plugin's command map under
 * that label and every alias.
 */
package com.garlelin.deathban.command;

import com.garlelin.deathban.DeathBan;

import lombok.Getter;
import org.bukkit.command.CommandSender;

public abstract class PCommand {

    @Getter
    private String label, perm;

    @Getter
    private boolean console;

    public PCommand(String label, boolean console) {
        this.label = label;
        this.console = console;

        // getCommand returns null for a label that is not declared in the plugin's descriptor, so
        // every label passed here must be declared there.
        DeathBan.getInstance().getCommand(label).setExecutor(new Executor());
        DeathBan.getInstance().getCommands().put(label, this);

        DeathBan.getInstance().getCommand(label).getAliases().forEach(s -> DeathBan.getInstance().getCommands().put(s, this));
    }

    public PCommand(String label, String perm, boolean console) {
        this.label = label;
        this.perm = perm;
        this.console = console;

        DeathBan.getInstance().getCommand(label).setExecutor(new Executor());
        DeathBan.getInstance().getCommands().put(label, this);

        DeathBan.getInstance().getCommand(label).getAliases().forEach(s -> DeathBan.getInstance().getCommands().put(s, this));
    }

    public abstract void execute(CommandSender sender, String[] args, String label);
}
