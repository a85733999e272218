// Stand-in for the Paper API's ChatColor (stubs/): its text is the colour code.
package org.bukkit;

public enum ChatColor {
    RED('c'), GREEN('a');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
