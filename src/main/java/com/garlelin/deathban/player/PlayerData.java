/*
 * Holds a per-player death count and ban end, mirrored in the data file under the player's name.
 * Constructing one loads the count, or writes a fresh entry for a new name, and registers it with
 * the manager.
 */
package com.garlelin.deathban.player;

import com.garlelin.deathban.DeathBan;
import com.garlelin.deathban.configuration.Config;
import com.garlelin.deathban.utils.StringUtil;
import com.garlelin.deathban.utils.TimeUtil;

import lombok.Data;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

@Data
public class PlayerData {

    private Player player;
    private int times;
    private long banTime;

    public PlayerData(Player player) {
        this.player = player;
        // Starts one millisecond in the past, so a save from a new object stores an expired ban;
        // only times is read back from the file.
        this.banTime = System.currentTimeMillis() - 1;

        load();

        DeathBan.getInstance().getPlayerManager().getPlayerData().add(this);
    }

    public void load() {
        final FileConfiguration data = DeathBan.getInstance().getData();

        if(!data.contains(player.getName())) {
            save();
            return;
        }

        times = data.getInt(player.getName() + ".times");
    }

    public void save() {
        final FileConfiguration data = DeathBan.getInstance().getData();

        data.set(player.getName() + ".times", times);
        data.set(player.getName() + ".banTime", banTime);

        Config.getConfiguration("data").save();
    }

    public void ban(int time) {
        // The factor converts seconds to milliseconds, and the long literal keeps large values
        // from overflowing int.
        setBanTime(System.currentTimeMillis() + (time*1000L));
        save();

        if(player != null) player.kickPlayer(StringUtil.translate(DeathBan.getInstance().getConfig().getString("ban-message").replaceAll("%expireTime%", TimeUtil.millisToRoundedTime(getBanTime()-System.currentTimeMillis()))));
    }

    public void incrementTimes() {
        this.times += 1;
    }
}
