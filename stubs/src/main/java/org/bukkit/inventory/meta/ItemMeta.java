// Stand-in for the Paper API's ItemMeta (stubs/).
package org.bukkit.inventory.meta;

import java.util.List;

import net.kyori.adventure.text.Component;

import org.bukkit.Console;

public class ItemMeta {

    private Component displayName;
    private List<Component> lore = List.of();
    private Integer customModelData;

    public void displayName(Component displayName) {
        this.displayName = displayName;
    }

    public void lore(List<Component> lore) {
        this.lore = lore;
    }

    public void setCustomModelData(Integer customModelData) {
        this.customModelData = customModelData;
    }

    public boolean hasCustomModelData() {
        return customModelData != null;
    }

    public int getCustomModelData() {
        // Without model data this throws NullPointerException on unboxing; Paper throws
        // IllegalStateException.
        return customModelData;
    }

    @Override
    public String toString() {
        return "\"" + (displayName == null ? "" : Console.text(displayName)) + "\" lore "
                + lore.stream().map(Console::text).toList() + " model " + customModelData;
    }
}
