// Stand-in for the Bukkit server API.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    /**
     * A null color stays null here; Bukkit swaps in the default leather color.
     */
    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public String toString() {
        return super.toString() + " " + color;
    }
}
