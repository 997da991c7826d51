// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() {
        return server;
    }

    /**
     * The owner is ignored here; Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }
}
