// Stand-in for the Paper API's Listener (stubs/).
package org.bukkit.event;

public interface Listener {
}
