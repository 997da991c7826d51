// Stand-in for the 1.11 server's internals.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import net.minecraft.server.v1_11_R1.ItemStack;

public class CraftItemStack {
    // A server-side copy of the item, carrying its NBT.
    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack item) {
        return new ItemStack(item.tag);
    }
}
