/*
 * Kicks the player with the given reason, then adds a name ban with no expiry and "SoulSMP" as its
 * source.
 */
package net.garvovan.soulsmp.managers;

import net.kyori.adventure.text.Component;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BanManager {

    public void banPlayer(Player player, String reason) {
        player.kick(Component.text(reason));
        Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(), reason, null, "SoulSMP");
    }
}
