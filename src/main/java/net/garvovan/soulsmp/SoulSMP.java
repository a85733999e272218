/*
 * Plugin entry point that builds one shared set of objects and wires them into Bukkit. Creation
 * order matters: SoulManager needs its storage, ban and action bar helpers already built, and it
 * reads souls.yml as soon as it is constructed. Config values are pushed into the managers before
 * any listener or command is registered, so no event sees the built-in defaults. All three
 * listeners and the withdraw command share the same SoulManager, so its in-memory map is the
 * single source of soul counts while the server runs.
 */
package net.garvovan.soulsmp;

import java.io.File;

import net.garvovan.soulsmp.commands.SoulSMPReloadCommand;
import net.garvovan.soulsmp.commands.SoulWithdrawCommand;
import net.garvovan.soulsmp.listeners.PlayerDeathListener;
import net.garvovan.soulsmp.listeners.PlayerInteractListener;
import net.garvovan.soulsmp.listeners.PlayerJoinListener;
import net.garvovan.soulsmp.managers.BanManager;
import net.garvovan.soulsmp.managers.SoulItemManager;
import net.garvovan.soulsmp.managers.SoulManager;
import net.garvovan.soulsmp.utils.ActionBarUtil;
import net.garvovan.soulsmp.utils.ConfigUtil;
import net.garvovan.soulsmp.utils.DataStorageUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SoulSMP extends JavaPlugin {

    private SoulManager soulManager;
    private SoulItemManager soulItemManager;
    private BanManager banManager;
    private ActionBarUtil actionBarUtil;
    private DataStorageUtil dataStorageUtil;

    @Override
    public void onEnable() {
        // Save default config if it doesn't exist
        saveDefaultConfig();

        // Initialize managers and utilities
        soulItemManager = new SoulItemManager();
        banManager = new BanManager();
        actionBarUtil = new ActionBarUtil();
        dataStorageUtil = new DataStorageUtil(new File(getDataFolder(), "souls.yml"));
        soulManager = new SoulManager(dataStorageUtil, banManager, actionBarUtil);

        // Load config values
        ConfigUtil.loadConfigValues(getConfig(), soulManager, soulItemManager);

        // Load action bar settings
        loadActionBarSettings();

        // Register listeners
        registerListeners();

        // Register commands
        registerCommands();

        getLogger().info("SoulSMP enabled.");
    }

    @Override
    public void onDisable() {
        saveSouls();
        getLogger().info("SoulSMP disabled.");
    }

    public void saveSouls() {
        // Saving souls is handled via SoulManager and DataStorageUtil on data change.
    }

    private void loadActionBarSettings() {
        // When the whole display.actionbar section is absent, neither setter is called and
        // ActionBarUtil keeps whatever it starts with.
        if (getConfig().getConfigurationSection("display.actionbar") != null) {
            actionBarUtil.setEnabled(getConfig().getBoolean("display.actionbar.enabled", true));
            // The {souls} placeholder is part of the default text; the count is supplied later
            // through sendSoulActionBar.
            actionBarUtil.setActionBarText(getConfig().getString("display.actionbar.text", "&cSouls: {souls}"));
        }
    }

    private void registerListeners() {
        Bukkit.getPluginManager().registerEvents(new PlayerDeathListener(soulManager, soulItemManager), this);
        Bukkit.getPluginManager().registerEvents(new PlayerInteractListener(soulManager, soulItemManager), this);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(soulManager, actionBarUtil), this);
    }

    private void registerCommands() {
        // Both names must be declared in the plugin descriptor, because getCommand returns null
        // for unknown commands.
        getCommand("soulwithdraw").setExecutor(new SoulWithdrawCommand(soulManager, soulItemManager, banManager));
        getCommand("soulsmpreload").setExecutor(new SoulSMPReloadCommand(this));
    }

}
