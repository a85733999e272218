// Stand-in for a Paper player (stubs/): what the player receives is printed by the stand-in server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Console;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final String name;
    private final Location location;
    private final Console server;
    private final PlayerInventory inventory = new PlayerInventory();
    private Player killer;

    public Player(String name, Location location, Console server) {
        this.name = name;
        this.location = location;
        this.server = server;
    }

    /** As on an offline-mode server, the UUID comes from the name. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public Player getKiller() {
        return killer;
    }

    public void setKiller(Player killer) {
        this.killer = killer;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only ops hold any permission in this stub, whereas Paper also grants permissions that
        // default to true to every player.
        return server.isOp(name);
    }

    public void kick(Component reason) {
        server.quit(name);
        server.print("[" + name + " kicked] " + Console.text(reason));
    }

    public void sendActionBar(Component message) {
        server.print("[" + name + " action bar] " + Console.text(message));
    }
}
