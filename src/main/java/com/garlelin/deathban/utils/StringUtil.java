/*
 * Turns & colour codes into Bukkit's chat colour codes.
 */
package com.garlelin.deathban.utils;

import org.bukkit.ChatColor;

public class StringUtil {

    public static String translate(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
