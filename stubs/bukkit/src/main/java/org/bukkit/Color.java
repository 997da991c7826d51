// Stand-in for the Bukkit server API.
package org.bukkit;

public class Color {
    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    /**
     * No range check here; Bukkit rejects components outside 0 to 255.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red << 16 | green << 8 | blue);
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
