/*
 * Keeps every player's soul count in a UUID-keyed map. The map is filled once from storage when
 * the manager is constructed. Every change goes through setSouls, which writes the whole map back
 * to storage immediately. The four game rules start with built-in values and are replaced through
 * the setters when config is loaded. The manager also hands out the shared ban and action bar
 * helpers, so listeners can reach them without their own references.
 */
package net.garvovan.soulsmp.managers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.garvovan.soulsmp.utils.ActionBarUtil;
import net.garvovan.soulsmp.utils.DataStorageUtil;

import org.bukkit.entity.Player;

public class SoulManager {

    /**
     * Holds only players who have a stored entry; absent players read as defaultSouls without
     * being added.
     */
    private final Map<UUID, Integer> playerSouls = new HashMap<>();
    private final DataStorageUtil dataStorageUtil;
    private final BanManager banManager;
    private final ActionBarUtil actionBarUtil;

    private int defaultSouls = 3;
    private int maxSouls = 5;
    private int loseOnDeathByPlayer = 1;
    private boolean banOnZero = true;

    public SoulManager(DataStorageUtil dataStorageUtil, BanManager banManager, ActionBarUtil actionBarUtil) {
        this.dataStorageUtil = dataStorageUtil;
        this.banManager = banManager;
        this.actionBarUtil = actionBarUtil;
        loadData();
    }

    public int getSouls(Player player) {
        // An absent player follows the current defaultSouls, so a config change alters what they
        // read until an entry is written.
        return playerSouls.getOrDefault(player.getUniqueId(), defaultSouls);
    }

    public void setSouls(Player player, int souls) {
        // This is the only write path, so addSouls and removeSouls also persist; the value itself
        // is not clamped here.
        playerSouls.put(player.getUniqueId(), souls);
        saveData();
    }

    public void addSouls(Player player, int amount) {
        // Example: 4 souls plus 3 with a maximum of 5 is stored as 5.
        int newSouls = Math.min(getSouls(player) + amount, maxSouls);
        setSouls(player, newSouls);
    }

    public void removeSouls(Player player, int amount) {
        // Example: 2 souls minus 5 is stored as 0, never negative.
        int newSouls = Math.max(getSouls(player) - amount, 0);
        setSouls(player, newSouls);
    }

    public boolean hasData(Player player) {
        return playerSouls.containsKey(player.getUniqueId());
    }

    public int getDefaultSouls() {
        return defaultSouls;
    }

    public void setDefaultSouls(int defaultSouls) {
        this.defaultSouls = defaultSouls;
    }

    public int getMaxSouls() {
        return maxSouls;
    }

    public void setMaxSouls(int maxSouls) {
        this.maxSouls = maxSouls;
    }

    public int getLoseOnDeathByPlayer() {
        return loseOnDeathByPlayer;
    }

    public void setLoseOnDeathByPlayer(int loseOnDeathByPlayer) {
        this.loseOnDeathByPlayer = loseOnDeathByPlayer;
    }

    public boolean isBanOnZero() {
        return banOnZero;
    }

    public void setBanOnZero(boolean banOnZero) {
        this.banOnZero = banOnZero;
    }

    public BanManager getBanManager() {
        return banManager;
    }

    public ActionBarUtil getActionBarUtil() {
        return actionBarUtil;
    }

    private void loadData() {
        Map<UUID, Integer> loaded = dataStorageUtil.loadSouls();
        // Clearing first means the map mirrors the loaded file exactly instead of merging with
        // earlier entries.
        playerSouls.clear();
        playerSouls.putAll(loaded);
    }

    private void saveData() {
        dataStorageUtil.saveSouls(playerSouls);
    }

    /**
     * Ignores the display.actionbar.enabled setting, which goes only to ActionBarUtil.
     */
    public boolean isActionBarEnabled() {
        return true;
    }
}
