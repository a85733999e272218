// Stand-in for a Paper player's inventory (stubs/): a list of stacks; a stack of amount 0 is gone.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {

    private final List<ItemStack> stacks = new ArrayList<>();

    public void addItem(ItemStack... items) {
        stacks.addAll(List.of(items));
    }

    public List<ItemStack> stacks() {
        stacks.removeIf(item -> item.getAmount() <= 0);
        return stacks;
    }
}
