/*
 * Drives the plugin through StandInServer: each test feeds typed server lines, captures everything
 * printed and checks that text along with the config.yml and data.yml left under target/server.
 * clean deletes both files before every test, so no run sees another's files. Extra words on a
 * login line become that player's permissions.
 */
package com.garlelin.deathban;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.stream.Stream;

import lombok.SneakyThrows;
import org.bukkit.StandInServer;
import org.junit.*;

public class DeathBanTest {

    private final File config = new File("target/server/plugins/DeathBan/config.yml");
    private final File data = new File(config.getParent(), "data.yml");

    @Before
    public void clean() {
        config.delete();
        data.delete();
    }

    private String run(Stream<String> lines) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        StandInServer.run(new File("target/server"), lines, new PrintStream(out));
        return out.toString();
    }

    private String run(String lines) {
        return run(Stream.of(lines.split(",")));
    }

    @SneakyThrows
    private String read(File file) {
        return Files.readString(file.toPath());
    }

    @SneakyThrows
    private void edit(File file, String regex, String replacement) {
        Files.writeString(file.toPath(), read(file).replaceAll(regex, replacement));
    }

    @Test
    public void startWritesDefaultsAndReloadAndStopKeepOnlinePlayers() {
        // Deleting data.yml before every line, stop included, leaves only what the plugin writes
        // at stop.
        run(Stream.of("login Steve", "login Alex", "reload", "quit Alex", "stop").peek(line -> data.delete()));
        assertTrue(config.exists() && read(data).contains("Steve:"));
    }

    @Test
    public void deathBansLongerEachTimeUntilBanResetUnlessBypassed() {
        // Alex's bypass keeps him out of the output; Steve's four deaths must ban him for 1m, 5m,
        // 15m, then 1m again.
        final String out = run("login Alex deathban.bypass,die Alex," + "login Steve,die Steve,deathban unban Steve,".repeat(4));
        assertTrue(out.startsWith("[lightning] Steve\n[all] §cSteve died and is banned.\n[kick Steve] §cYou are banned for 1m 0s.\n"));
        assertTrue(out.matches("(?s).*5m 0s.*15m 0s.*1m 0s.*") && !out.contains("Alex") && read(data).contains("times: 1"));
    }

    @Test
    public void bannedPlayerIsRefusedUntilTheBanRunsOut() {
        run("login Steve,die Steve");
        // Steve must get back in after this edit, else die Steve would print that he is not
        // online.
        edit(data, "banTime: \\d+", "banTime: 1");
        assertTrue(run("login Alex,login Steve,die Steve,login Steve").endsWith("5m 0s.\n[refused Steve] §cYou are banned for 5m 0s.\n"));
    }

    @Test
    public void reloadShowsConfigEdits() {
        // Both edits run before every line, so the reload already reads them; with each true now
        // false, nothing may print between the reload message and the kick.
        final String out = run(Stream.of("deathban reload", "login Steve", "die Steve").peek(line -> edit(config, "true", "false")).peek(line -> edit(config, "Reloaded", "Edited")));
        assertTrue(out.startsWith("[CONSOLE] §aEdited.\n[kick Steve]"));
    }

    @Test
    public void resetAndUnbanLastAndNeedAKnownName() {
        // No refused and no 5m: the unban outlasts a reload and the reset restarts bans at 1m.
        final String out = run("login Steve,die Steve,deathban unban Steve,deathban reload,login Steve,deathban reset Steve,die Steve,deathban reset Steve,deathban reset Bob");
        assertFalse(out.contains("refused") || out.contains("5m"));
        assertTrue(out.endsWith("[CONSOLE] §cPlayer not found.\n") && read(data).contains("times: 0"));
    }

    @Test
    public void onlyAdminsAndTheConsoleRunCommandsWithTheRightArguments() {
        // The console passes every permission check, so the bare and the unknown subcommands each
        // print the usage once.
        final String out = run("login Alex,as Alex deathban reload,login Admin deathban.admin,as Admin deathban reload,deathban,deathban foo bar");
        assertTrue(out.startsWith("[Alex] §cNo permission.\n[Admin] §aReloaded.\n"));
        assertEquals(2, out.split("unban <player>").length - 1);
    }
}
