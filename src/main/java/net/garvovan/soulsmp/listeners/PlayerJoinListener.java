/*
 * On join, stores the default soul count for a player with no saved entry, so it is written to
 * souls.yml. It then shows the player's current count on the action bar.
 */
package net.garvovan.soulsmp.listeners;

import net.garvovan.soulsmp.managers.SoulManager;
import net.garvovan.soulsmp.utils.ActionBarUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private final SoulManager soulManager;
    private final ActionBarUtil actionBarUtil;

    public PlayerJoinListener(SoulManager soulManager, ActionBarUtil actionBarUtil) {
        this.soulManager = soulManager;
        this.actionBarUtil = actionBarUtil;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // getSouls already falls back to the default, but only setSouls creates a stored entry and
        // saves it to disk.
        if (!soulManager.hasData(player)) {
            soulManager.setSouls(player, soulManager.getDefaultSouls());
        }

        // SoulManager returns true unconditionally here, so this branch always runs.
        if (soulManager.isActionBarEnabled()) {
            actionBarUtil.sendSoulActionBar(player, soulManager.getSouls(player));
        }
    }
}
