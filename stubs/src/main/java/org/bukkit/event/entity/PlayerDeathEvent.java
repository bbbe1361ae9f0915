// Bukkit API stand-in.
package org.bukkit.event.entity;

import lombok.Value;
import org.bukkit.entity.Player;

@Value
public class PlayerDeathEvent {

    /**
     * Only the player is kept; Bukkit's event also has drops and death message.
     */
    Player entity;
}
