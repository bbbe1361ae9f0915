// Bukkit API stand-in.
package org.bukkit.event.player;

import lombok.Data;

@Data
public class AsyncPlayerPreLoginEvent {

    private final String name;
    private String kickMessage;
    private Result loginResult = Result.ALLOWED;

    /**
     * Bukkit's Result also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
     */
    public enum Result {
        ALLOWED, KICK_OTHER
    }
}
