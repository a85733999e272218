/*
 * createSoulItem turns four mutable settings into a stack, parsing the name and each lore line
 * from '&' colour codes, and isSoulItem judges a stack against the settings as they are when it is
 * called. Since the setters feed both methods, stacks built before a material or model-data change
 * are rejected afterwards, while a changed name or lore leaves old stacks accepted.
 */
package net.garvovan.soulsmp.managers;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds soul items from the configured settings and recognises them by material and custom model
 * data.
 */
public class SoulItemManager {

    private Material material = Material.NETHER_STAR;
    private int customModelData = 100;
    private String displayName = "&6Soul";
    private List<String> lore = List.of();

    public ItemStack createSoulItem() {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // Name and lore use '&' colour codes, as the action bar text does.
        meta.displayName(colour(displayName));
        meta.lore(lore.stream().map(this::colour).toList());
        meta.setCustomModelData(customModelData);
        item.setItemMeta(meta);
        return item;
    }

    public boolean isSoulItem(ItemStack item) {
        if (item == null || item.getType() != material || !item.hasItemMeta()) return false;
        ItemMeta meta = item.getItemMeta();
        // Name and lore play no part here: under the defaults any NETHER_STAR with model data 100
        // passes, while a plain NETHER_STAR already fails on hasItemMeta.
        return meta.hasCustomModelData() && meta.getCustomModelData() == customModelData;
    }

    private Component colour(String text) {
        return LegacyComponentSerializer.legacyAmpersand().deserialize(text);
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public void setCustomModelData(int customModelData) {
        this.customModelData = customModelData;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }
}
