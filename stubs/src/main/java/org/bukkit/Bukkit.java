// Stand-in for the Paper server's Bukkit class: reaches the running stand-in server (stubs/).
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static Console server;

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BanList getBanList(BanList.Type type) {
        return server.banList;
    }
}
