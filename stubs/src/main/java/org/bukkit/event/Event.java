// Stand-in for the Paper API's Event (stubs/).
package org.bukkit.event;

public abstract class Event {
}
