// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player implements HumanEntity {
    public final Set<String> permissions = new HashSet<>();
    // What the player has received (messages, sounds, inventories), in order.
    public final List<String> received = new ArrayList<>();
    public boolean sneaking;
    public boolean online = true;
    public Inventory openInventory;
    private final String name;
    private final Location location = new Location(0, 0, 0);

    public Player(String name) {
        this.name = name;
    }

    private void receive(String line) {
        received.add(line);
        System.out.println(name + ": " + line);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public boolean isOnline() {
        return online;
    }

    /**
     * Only nodes in the set count here; on a server, operator status and permission defaults also
     * grant nodes.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    /**
     * Always the origin here, while a server gives the player's current position.
     */
    public Location getLocation() {
        return location;
    }

    public void sendMessage(String message) {
        receive(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        receive("hears " + sound + " at " + location + ", volume " + volume + ", pitch " + pitch);
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        receive("opens " + inventory.getName() + ", " + inventory.getSize() + " slots");
        for (int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            if (item != null) receive("slot " + i + ": " + item.getItemMeta());
        }
    }

    public void closeInventory() {
        if (openInventory == null) return;
        Bukkit.getServer().getPluginManager().callEvent(new InventoryCloseEvent(this, openInventory));
        receive("closes " + openInventory.getName());
        openInventory = null;
    }
}
