/*
 * Registry of in-memory PlayerData; byPlayer scans the list and returns the first entry whose
 * player equals the argument, or null if none does.
 */
package com.garlelin.deathban.managers;

import com.google.common.collect.Lists;
import com.garlelin.deathban.player.PlayerData;

import java.util.List;

import lombok.Getter;
import org.bukkit.entity.Player;

@Getter
public class PlayerManager {

    private List<PlayerData> playerData = Lists.newArrayList();

    public PlayerData byPlayer(Player player) {
        return playerData.stream().filter(data -> data.getPlayer().equals(player)).findFirst().orElse(null);
    }
}
