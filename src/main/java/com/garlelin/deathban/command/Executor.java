/*
 * Routes each command to the PCommand stored under its typed label in DeathBan's command map,
 * refusing senders without its permission (none is needed when that is null) and non-players when
 * console use is off.
 */
package com.garlelin.deathban.command;

import com.garlelin.deathban.DeathBan;
import com.garlelin.deathban.utils.StringUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Executor implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        final PCommand pCommand = DeathBan.getInstance().getCommands().get(label);

        if(pCommand.getPerm() != null && !sender.hasPermission(pCommand.getPerm())) sender.sendMessage(StringUtil.translate("&cNo permission."));
        else if(!pCommand.isConsole() && !(sender instanceof Player)) sender.sendMessage(StringUtil.translate("&cPlayers only."));
        else pCommand.execute(sender, args, label);
        // Returning true stops Bukkit from printing the plugin.yml usage.
        return true;
    }
}
