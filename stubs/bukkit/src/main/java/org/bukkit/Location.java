// Stand-in for the Bukkit server API.
package org.bukkit;

public class Location {
    private final int x;
    private final int y;
    private final int z;

    /**
     * No world here, unlike Bukkit's Location.
     */
    public Location(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
