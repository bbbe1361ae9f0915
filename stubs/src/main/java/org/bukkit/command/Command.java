// Bukkit API stand-in.
package org.bukkit.command;

import java.util.List;

import lombok.*;

/**
 * Only aliases here; Bukkit's Command also holds name, label and permission.
 */
@Getter @RequiredArgsConstructor
public abstract class Command {

    private final List<String> aliases;
}
