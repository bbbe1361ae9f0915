// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.LightningStrike;

public interface World {

    LightningStrike strikeLightningEffect(Location location);
}
