// Stand-in for a Paper world (stubs/): dropped stacks lie in it until a player picks them up.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

    final List<ItemStack> items = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        items.add(item);
        Bukkit.server.print("[drop] " + item + " at " + location);
    }
}
