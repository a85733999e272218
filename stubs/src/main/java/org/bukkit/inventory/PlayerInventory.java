// Stand-in for a Paper player's inventory (stubs/): a list of stacks; a stack of amount 0 is gone.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayerInventory {

    private final List<ItemStack> stacks = new ArrayList<>();

    /** Fills 36 slots of up to 64 items each and hands back, by argument index, what does not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack rest = new ItemStack(items[i].getType());
            rest.setItemMeta(items[i].getItemMeta());
            rest.setAmount(items[i].getAmount() - (36 - stacks().stream().mapToInt(item -> (item.getAmount() + 63) / 64).sum()) * 64);
            if (rest.getAmount() > 0) {
                items[i].setAmount(items[i].getAmount() - rest.getAmount());
                leftover.put(i, rest);
            }
            // Stacks are never merged, unlike Paper.
            stacks.add(items[i]);
        }
        return leftover;
    }

    public List<ItemStack> stacks() {
        stacks.removeIf(item -> item.getAmount() <= 0);
        return stacks;
    }
}
