/*
 * Copies settings from a Bukkit FileConfiguration into a SoulManager and a SoulItemManager, using
 * a default wherever a key is absent. loadConfigValues must run first, because reloadConfigValues
 * reuses the managers it stored in the static fields.
 */
package net.garvovan.soulsmp.utils;

import net.garvovan.soulsmp.managers.SoulItemManager;
import net.garvovan.soulsmp.managers.SoulManager;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigUtil {

    // Kept by loadConfigValues so that reloadConfigValues applies to the same managers.
    private static SoulManager soulManager;
    private static SoulItemManager soulItemManager;

    /**
     * Loads config values from FileConfiguration and sets them in managers.
     */
    public static void loadConfigValues(FileConfiguration config, SoulManager soulManager, SoulItemManager soulItemManager) {
        ConfigUtil.soulManager = soulManager;
        ConfigUtil.soulItemManager = soulItemManager;
        // Load soul-related values
        soulManager.setDefaultSouls(config.getInt("soul.default", 3));
        soulManager.setMaxSouls(config.getInt("soul.maximum", 5));
        soulManager.setLoseOnDeathByPlayer(config.getInt("soul.lose_on_death_by_player", 1));
        soulManager.setBanOnZero(config.getBoolean("soul.ban_on_zero", true));

        // Load soul item-related values
        soulItemManager.setMaterial(Material.valueOf(config.getString("item.material", "NETHER_STAR")));
        soulItemManager.setCustomModelData(config.getInt("item.custom_model_data", 100));
        soulItemManager.setDisplayName(config.getString("item.name", "&6Soul"));
        soulItemManager.setLore(config.getStringList("item.lore"));
    }

    /**
     * Calling this before loadConfigValues passes null managers, so the first setter throws
     * NullPointerException.
     */
    public static void reloadConfigValues(FileConfiguration config) {
        loadConfigValues(config, soulManager, soulItemManager);
    }
}
