// Stand-in for the Paper API's Material (stubs/): the few materials the plug-in and its tests use.
package org.bukkit;

public enum Material { NETHER_STAR, DIAMOND }
