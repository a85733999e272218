package net.garvovan.soulsmp.utils;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.entity.Player;

/**
 * Utility class for showing a player's soul count in the action bar.
 */
public class ActionBarUtil {

    /**
     * Every "{souls}" in this text is replaced with the count, and '&' colour codes are turned
     * into formatting; text without the placeholder shows no number.
     */
    private String actionBarText = "&cSouls: {souls}";
    private boolean enabled = true;

    public void sendSoulActionBar(Player player) {
    }
    /**
     * Sends a soul count action bar message to a player
     * @param player The player to send the message to
     * @param souls The current soul count
     */
    public void sendSoulActionBar(Player player, int souls) {
        // When disabled, nothing is sent, so callers need not check first.
        if (!enabled) return;

        String message = actionBarText.replace("{souls}", String.valueOf(souls));
        // Parsing uses '&' rather than '§', matching the default text.
        player.sendActionBar(LegacyComponentSerializer.legacyAmpersand().deserialize(message));
    }

    public void setActionBarText(String text) {
        this.actionBarText = text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
