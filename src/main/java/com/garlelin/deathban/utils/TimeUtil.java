/*
 * Rounds milliseconds to whole seconds and formats them, e.g. 3,661,400 gives 1h 1m 1s.
 */
package com.garlelin.deathban.utils;

public class TimeUtil {

    public static String millisToRoundedTime(long millis) {
        final long seconds = Math.round(millis / 1000.0);

        return (seconds >= 3600 ? seconds / 3600 + "h " : "") + (seconds >= 60 ? seconds / 60 % 60 + "m " : "") + seconds % 60 + "s";
    }
}
