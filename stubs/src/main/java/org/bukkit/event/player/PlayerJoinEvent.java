// Bukkit API stand-in.
package org.bukkit.event.player;

import lombok.Value;
import org.bukkit.entity.Player;

@Value
public class PlayerJoinEvent {

    /**
     * Only the player is kept; Bukkit's event also carries the join message.
     */
    Player player;
}
