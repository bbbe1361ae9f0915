/*
 * Enforces bans and tracks deaths. Pre-login refuses names whose stored ban end lies in the
 * future, join and quit create and drop the in-memory PlayerData, and a death raises the count,
 * picks a ban length from the config, saves and kicks.
 */
package com.garlelin.deathban.listeners;

import com.garlelin.deathban.DeathBan;
import com.garlelin.deathban.player.PlayerData;
import com.garlelin.deathban.utils.StringUtil;
import com.garlelin.deathban.utils.TimeUtil;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener {

    public PlayerListener() {
        Bukkit.getPluginManager().registerEvents(this, DeathBan.getInstance());
    }

    @EventHandler
    public void onPreLogin(AsyncPlayerPreLoginEvent e) {
        final FileConfiguration data = DeathBan.getInstance().getData();

        // Names absent from the data file are never refused, and a stored banTime at or before now
        // lets the player in.
        if(data.contains(e.getName())) {
            final long banTime = data.getLong(e.getName()+".banTime");

            if(banTime > System.currentTimeMillis()) {
                e.setKickMessage(StringUtil.translate(DeathBan.getInstance().getConfig().getString("ban-message").replaceAll("%expireTime%", TimeUtil.millisToRoundedTime(banTime-System.currentTimeMillis()))));
                e.setLoginResult(AsyncPlayerPreLoginEvent.Result.KICK_OTHER);
            }
        }
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        new PlayerData(e.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        final PlayerData playerData = DeathBan.getInstance().getPlayerManager().byPlayer(e.getPlayer());

        // Saved before removal so that the last count and ban end reach the data file.
        playerData.save();

        DeathBan.getInstance().getPlayerManager().getPlayerData().remove(playerData);
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        final Player player = e.getEntity();

        if(player.hasPermission("deathban.bypass")) return;

        final PlayerData playerData = DeathBan.getInstance().getPlayerManager().byPlayer(player);
        playerData.incrementTimes();

        // The length in seconds comes from bans.<count>, so a third death reads bans.3; a missing
        // key gives 0, which kicks the player but does not block the next login.
        int banTime = DeathBan.getInstance().getConfig().getInt("bans." + playerData.getTimes());

        // The length was read before this reset, so reaching ban-reset still bans for that step,
        // and the next death starts again at bans.1.
        if(DeathBan.getInstance().getConfig().getInt("ban-reset") == playerData.getTimes()) playerData.setTimes(0);
        if(DeathBan.getInstance().getConfig().getBoolean("lightningondeath")) player.getWorld().strikeLightningEffect(player.getLocation());
        if(DeathBan.getInstance().getConfig().getBoolean("death-broadcast")) Bukkit.broadcastMessage(StringUtil.translate(DeathBan.getInstance().getConfig().getString("deathban-broadcast").replaceAll("%player%", player.getName())));

        playerData.save();
        playerData.ban(banTime);
    }
}
