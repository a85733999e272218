// Stand-in for the Paper server (stubs/): loads the plug-in named in plugin.yml, enables it, and
// plays the server's part for the lines read from standard input (see README.md).
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console implements CommandSender {

    final PluginManager pluginManager = new PluginManager();
    final BanList banList = new BanList();
    private final World world = new World();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private int joins;

    /** Starts the server in the given folder and enables the plug-in. */
    public Console(File folder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins"), this);
        plugin.onEnable();
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Console console = new Console(new File("."), System.out);
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            try {
                console.run(line);
            } catch (Exception e) {
                System.out.println("[error] " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        console.run("stop");
    }

    /** Carries out one console line. */
    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "join" -> join(words[1]);
            case "op" -> ops.add(words[1]);
            case "cmd" -> {
                CommandSender sender = words[1].equals("console") ? this : player(words[1]);
                Command command = plugin.getCommand(words[2]);
                if (command == null) {
                    print("Unknown command: " + words[2]);
                } else {
                    // Unlike Paper, which tests a command's plugin.yml permission before calling
                    // its executor and sends the usage when the executor returns false, this stub
                    // calls the executor directly and ignores its result.
                    command.getExecutor().onCommand(sender, command, words[2], Arrays.copyOfRange(words, 3, words.length));
                }
            }
            case "kill" -> {
                Player victim = player(words[1]);
                victim.setKiller(words.length > 2 ? player(words[2]) : null);
                print(words[1] + " died");
                pluginManager.callEvent(new PlayerDeathEvent(victim));
            }
            case "use" -> {
                Player player = player(words[1]);
                List<ItemStack> stacks = player.getInventory().stacks();
                // The event always carries the first inventory stack, even for the off hand,
                // whereas on Paper it carries the item held in that hand.
                PlayerInteractEvent event = new PlayerInteractEvent(player, stacks.isEmpty() ? null : stacks.get(0),
                        words.length > 2 && words[2].equals("off") ? EquipmentSlot.OFF_HAND : EquipmentSlot.HAND);
                pluginManager.callEvent(event);
                if (!event.isCancelled() && event.hasItem()) {
                    print(words[1] + " uses " + event.getItem());
                }
            }
            case "pickup" -> {
                Collection<ItemStack> left = player(words[1]).getInventory().addItem(world.items.toArray(new ItemStack[0])).values();
                world.items.clear();
                world.items.addAll(left);
            }
            case "inv" -> player(words[1]).getInventory().stacks().forEach(item -> print("[" + words[1] + " inventory] " + item));
            case "stop" -> plugin.onDisable();
            default -> print("Unknown line: " + line);
        }
    }

    private void join(String name) throws ReflectiveOperationException {
        String reason = banList.getReason(name);
        if (reason != null) {
            print(name + " is refused: banned: " + reason);
            return;
        }
        Player player = new Player(name, new Location(world, ++joins, 64, 0), this);
        players.put(name, player);
        print(name + " joined");
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    /** The online player of that name. */
    public Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    public void print(String text) {
        out.println(text.replace('\u00a7', '&'));
    }

    public static String text(Component component) {
        return LegacyComponentSerializer.legacyAmpersand().serialize(component);
    }

    public boolean isOp(String name) {
        return ops.contains(name);
    }

    public void quit(String name) {
        // Removing the player here fires no event, unlike Paper, where a kicked player's leaving
        // fires PlayerQuitEvent.
        players.remove(name);
    }

    @Override
    public void sendMessage(String message) {
        print("[console] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }
}
