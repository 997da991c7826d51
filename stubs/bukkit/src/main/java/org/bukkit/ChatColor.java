// Stand-in for the Bukkit server API.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), WHITE('f'), DARK_AQUA('3');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /**
     * Removes § with any character after it; Bukkit strips only valid codes.
     */
    public static String stripColor(String text) {
        return text.replaceAll("\u00A7.", "");
    }
}
