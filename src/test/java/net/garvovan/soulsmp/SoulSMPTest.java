/*
 * Each test builds a Console over a fresh temporary folder, feeds it console lines through run and
 * compares the printed transcript, where section signs appear as '&'. config must come before
 * start, since the plug-in reads a changed config.yml again only on a reload. Tests that stop and
 * start again reuse the folder, so souls.yml carries over.
 */
package net.garvovan.soulsmp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Console;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the plug-in as the stand-in server enables it from plugin.yml, through console lines.
 */
class SoulSMPTest {

    /**
     * What one default soul stack prints after its "n x " amount.
     */
    private static final String SOUL_ITEM = "NETHER_STAR \"&6Soul\" lore [&7Right-click to absorb this soul.] model 100";

    @TempDir
    File folder;
    /**
     * run resets this first, so each call returns only its own lines; the enable message stays for
     * the first check.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Console server;

    private void start() throws Exception {
        server = new Console(folder, new PrintStream(output, true));
    }

    /** Runs console lines and returns what they printed. */
    private String run(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.run(line);
        }
        return output.toString();
    }

    /** Writes the default config.yml with one setting changed. */
    private void config(String from, String to) throws IOException {
        Path file = folder.toPath().resolve("plugins/SoulSMP/config.yml");
        Files.createDirectories(file.getParent());
        // replace swaps every occurrence, and a from that does not occur silently leaves the
        // defaults.
        Files.writeString(file, new String(getClass().getResourceAsStream("/config.yml").readAllBytes()).replace(from, to));
    }

    @Test
    void startWritesConfigAndAnswersBothCommands() throws Exception {
        start();
        assertEquals("[SoulSMP] SoulSMP enabled.\n", output.toString());
        assertTrue(new File(folder, "plugins/SoulSMP/config.yml").exists());
        assertEquals("[console] &cOnly players can use this command.\n[console] &aSoulSMP configuration reloaded.\n",
                run("cmd console soulwithdraw 1", "cmd console soulsmpreload"));
        assertEquals("[SoulSMP] SoulSMP disabled.\n", run("stop"));
    }

    @Test
    void joinGivesDefaultOnceAndCountsSurviveRestart() throws Exception {
        Path souls = folder.toPath().resolve("plugins/SoulSMP/souls.yml");
        start();
        assertEquals("Steve joined\n[Steve action bar] &cSouls: 3\n", run("join Steve"));
        String uuid = server.player("Steve").getUniqueId().toString();
        // Read before any stop, so the default of 3 is saved on join.
        assertTrue(Files.readString(souls).contains(uuid + ": 3"));
        run("cmd Steve soulwithdraw 1", "stop");
        start();
        // The second Console over the same folder shows the saved 2 rather than the default 3.
        assertEquals("Steve joined\n[Steve action bar] &cSouls: 2\n", run("join Steve"));
        assertTrue(Files.readString(souls).contains(uuid + ": 2"));
    }

    @Test
    void actionBarShowsNothingWhenDisabled() throws Exception {
        config("enabled: true", "enabled: false");
        start();
        assertEquals("Steve joined\n", run("join Steve"));
    }

    @Test
    void deathByPlayerDropsSoulsAndBansAtZero() throws Exception {
        start();
        run("join Steve", "join Alex");
        // Steve drops one soul at his location and goes from 3 to 2, while Alex stays at 3.
        assertEquals("Steve died\n[drop] 1 x " + SOUL_ITEM + " at " + server.player("Steve").getLocation()
                + "\n[Steve action bar] &cSouls: 2\n[Alex action bar] &cSouls: 3\n", run("kill Steve Alex"));
        assertEquals("Steve died\n", run("kill Steve"));
        // Two more kills take Steve to 0, where he is kicked and banned, so his rejoin is refused.
        String out = run("kill Steve Alex", "kill Steve Alex", "join Steve");
        assertTrue(out.contains("[Steve kicked] You have run out of souls!"));
        assertTrue(out.endsWith("Steve is refused: banned: You have run out of souls!\n"));
    }

    @Test
    void soulItemInMainHandAbsorbsOneSoul() throws Exception {
        start();
        run("join Steve", "join Alex", "join Bob", "cmd Steve soulwithdraw 2", "use Steve off");
        assertEquals("[Steve inventory] 2 x " + SOUL_ITEM + "\n", run("inv Steve"));
        // A main-hand use takes the count from 1 to 2 and the stack from 2 to 1, and prints no
        // uses line, so it was cancelled.
        assertEquals("[Steve] &aYou absorbed a soul! Souls: 2\n[Steve action bar] &cSouls: 2\n", run("use Steve"));
        assertEquals("[Steve inventory] 1 x " + SOUL_ITEM + "\n", run("inv Steve"));
        server.player("Alex").getInventory().addItem(new ItemStack(Material.DIAMOND));
        server.player("Bob").getInventory().addItem(new ItemStack(Material.NETHER_STAR));
        // Neither a diamond nor a nether star without model data is a soul item, so both uses go
        // through.
        assertEquals("Alex uses 1 x DIAMOND\nBob uses 1 x NETHER_STAR\n", run("use Alex", "use Bob"));
    }

    @Test
    void reloadAppliesNewMaximumForAdminsOnly() throws Exception {
        config("maximum: 5", "maximum: 3");
        start();
        // Steve kills Alex and picks up the soul while at the maximum of 3, so using it fails.
        run("join Steve", "join Alex", "kill Alex Steve", "pickup Steve");
        assertEquals("[Steve] &cYou already have the maximum number of souls.\n", run("use Steve"));
        // The plug-in keeps 3 until a reload; Steve is not op, so only the console's reload lets
        // him reach 4.
        config("maximum: 5", "maximum: 4");
        assertEquals("[Steve] &cYou do not have permission to perform this command.\n", run("cmd Steve soulsmpreload"));
        assertTrue(run("use Steve").contains("maximum number"));
        assertTrue(run("cmd console soulsmpreload", "use Steve").contains("You absorbed a soul! Souls: 4"));
    }

    @Test
    void withdrawChecksAmountAndBansAtZeroOnlyWhenConfigured() throws Exception {
        start();
        run("join Steve");
        assertEquals("[Steve] &cUsage: /soulwithdraw <amount>\n[Steve] &cInvalid number.\n"
                + "[Steve] &cPlease enter a positive number.\n[Steve] &cYou do not have enough souls to withdraw that amount.\n",
                run("cmd Steve soulwithdraw", "cmd Steve soulwithdraw x", "cmd Steve soulwithdraw 0", "cmd Steve soulwithdraw 4"));
        assertTrue(run("cmd Steve soulwithdraw 3", "join Steve").contains("Steve is refused"));
        run("stop");
        config("ban_on_zero: true", "ban_on_zero: false");
        start();
        // At 0 Alex is neither banned nor drops a soul when killed: the output ends at "Alex
        // died".
        String out = run("join Alex", "join Bob", "cmd Alex soulwithdraw 3", "kill Alex Bob");
        assertFalse(out.contains("[ban]"));
        assertTrue(out.endsWith("You have withdrawn 3 soul(s).\nAlex died\n"));
        run("stop");
        config("default: 3", "default: 2400");
        start();
        // Of 2330 withdrawn souls the empty inventory takes 36 slots of 64, which is 2304, so the
        // other 26 are dropped.
        assertTrue(run("join Carl", "cmd Carl soulwithdraw 2330").contains("[drop] 26 x " + SOUL_ITEM));
    }
}
