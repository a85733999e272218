// Stand-in for the Paper API's ItemStack (stubs/).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        // Returns the stored meta itself; Paper returns a copy that needs setItemMeta.
        return meta != null ? meta : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return amount + " x " + type + (meta != null ? " " + meta : "");
    }
}
