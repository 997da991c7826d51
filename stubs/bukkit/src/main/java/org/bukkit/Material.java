// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
    AIR, NOTE_BLOCK, FEATHER, LEATHER_CHESTPLATE
}
