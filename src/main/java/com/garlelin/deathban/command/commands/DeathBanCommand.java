/*
 * Admin command with three actions: reload rereads both YAML files, reset zeroes a player's stored
 * death count, and unban moves the stored ban end into the past. Targets are looked up by their
 * name key in the data file, so only names that file already holds can be reset or unbanned.
 */
package com.garlelin.deathban.command.commands;

import com.garlelin.deathban.DeathBan;
import com.garlelin.deathban.command.PCommand;
import com.garlelin.deathban.configuration.Config;
import com.garlelin.deathban.utils.StringUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class DeathBanCommand extends PCommand {

    public DeathBanCommand() {
        super("deathban", "deathban.admin", true);
    }

    @Override
    public void execute(CommandSender sender, String[] args, String label) {
        // Any argument count other than one or two prints usage; a single argument other than
        // reload matches neither branch below and sends nothing.
        if(args.length != 1 && args.length != 2) {
            sender.sendMessage(StringUtil.translate("&6/deathban reload"));
            sender.sendMessage(StringUtil.translate("&6/deathban reset <player>"));
            sender.sendMessage(StringUtil.translate("&6/deathban unban <player>"));
            return;
        }

        if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            Config.getConfiguration("config").load();
            Config.getConfiguration("data").load();

            sender.sendMessage(StringUtil.translate(DeathBan.getInstance().getConfig().getString("config-reload")));
        } else if(args.length == 2) {
            if(args[0].equalsIgnoreCase("reset")) {
                if(!DeathBan.getInstance().getData().contains(args[1])) {
                    sender.sendMessage(StringUtil.translate(DeathBan.getInstance().getConfig().getString("targetnotfound")));
                    return;
                }

                // The file entry covers offline players; an online player's in-memory PlayerData
                // is zeroed too, because its save on quit or death would otherwise write the old
                // count back.
                DeathBan.getInstance().getData().set(args[1]+".times", 0);
                if(Bukkit.getPlayerExact(args[1]) != null) DeathBan.getInstance().getPlayerManager().byPlayer(Bukkit.getPlayerExact(args[1])).setTimes(0);
                Config.getConfiguration("data").save();
                sender.sendMessage(StringUtil.translate(DeathBan.getInstance().getConfig().getString("reset-message")));
            } else if(args[0].equalsIgnoreCase("unban")) {
                if(!DeathBan.getInstance().getData().contains(args[1])) {
                    sender.sendMessage(StringUtil.translate(DeathBan.getInstance().getConfig().getString("targetnotfound")));
                    return;
                }

                // Moving the ban end into the past lifts the ban
                DeathBan.getInstance().getData().set(args[1]+".banTime", System.currentTimeMillis() - 1);
                // onPreLogin reads this same in-memory data, so the next login attempt already
                // sees the past ban end.
                Config.getConfiguration("data").save();
                sender.sendMessage(StringUtil.translate(DeathBan.getInstance().getConfig().getString("unban-message")));
            } else {
                // Two arguments with an unknown action also print usage.
                sender.sendMessage(StringUtil.translate("&6/deathban reload"));
                sender.sendMessage(StringUtil.translate("&6/deathban reset <player>"));
                sender.sendMessage(StringUtil.translate("&6/deathban unban <player>"));
            }
        }
    }
}
