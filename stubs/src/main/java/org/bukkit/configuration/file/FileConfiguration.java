// Stand-in for the Paper API's FileConfiguration (stubs/).
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
}
