// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final ItemStack currentItem;
    private final ClickType click;
    private final InventoryAction action;
    private final ItemStack cursor;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot, ClickType click, InventoryAction action, ItemStack cursor) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        // The item is read once here; Bukkit reads the slot each time getCurrentItem is called.
        this.currentItem = inventory.getItem(slot);
        this.click = click;
        this.action = action;
        this.cursor = cursor;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getCurrentItem() {
        return currentItem;
    }

    public ClickType getClick() {
        return click;
    }

    public InventoryAction getAction() {
        return action;
    }

    public ItemStack getCursor() {
        return cursor;
    }
}
