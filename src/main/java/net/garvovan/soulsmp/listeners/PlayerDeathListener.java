/*
 * Handles deaths caused by another player. The victim loses the configured number of souls, never
 * going below zero. The souls actually taken are dropped as soul items where the victim died. The
 * victim is banned on reaching zero if ban-on-zero is set. The killer's count is not changed here,
 * and both players' action bars are refreshed.
 */
package net.garvovan.soulsmp.listeners;

import net.garvovan.soulsmp.managers.SoulItemManager;
import net.garvovan.soulsmp.managers.SoulManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathListener implements Listener {

    private final SoulManager soulManager;
    private final SoulItemManager soulItemManager;

    public PlayerDeathListener(SoulManager soulManager, SoulItemManager soulItemManager) {
        this.soulManager = soulManager;
        this.soulItemManager = soulItemManager;
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player victim = event.getEntity();
        Player killer = victim.getKiller();

        // Deaths with no player killer, such as falls or mobs, cost no souls.
        if (killer == null) return; // Only handle player kills

        int soulsLost = soulManager.getLoseOnDeathByPlayer();

        int victimSouls = soulManager.getSouls(victim);
        if (victimSouls <= 0) return; // No souls to lose

        // Example: 2 souls and a loss of 3 gives max(-1, 0) = 0.
        int newSouls = Math.max(victimSouls - soulsLost, 0);
        soulManager.setSouls(victim, newSouls);

        // Only the souls actually removed become items: in the example above the drop is 2, not 3.
        if (newSouls < victimSouls) {
            ItemStack soulItem = soulItemManager.createSoulItem();
            soulItem.setAmount(victimSouls - newSouls);
            victim.getWorld().dropItemNaturally(victim.getLocation(), soulItem);
        }

        // The drop happens before the ban, so the items stay in the world after the victim is
        // kicked.
        if (newSouls == 0 && soulManager.isBanOnZero()) {
            soulManager.getBanManager().banPlayer(victim, "You have run out of souls!");
        }

        soulManager.getActionBarUtil().sendSoulActionBar(victim, soulManager.getSouls(victim));
        // The killer gains nothing here; their bar shows an unchanged count until they pick up and
        // use the dropped items.
        soulManager.getActionBarUtil().sendSoulActionBar(killer, soulManager.getSouls(killer));
    }
}
