package us.dalralix.noteblockui;

import java.awt.Color;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

class SelectionUI {
    /**
     * One inventory is built once and shared by every player who opens the UI.
     */
    private static Inventory cache = null;

    // Three chat color codes appended to the title mark this inventory as the selection UI
    private static final String suffix = ChatColor.GREEN.toString()+ChatColor.WHITE+ChatColor.DARK_AQUA;
    /**
     * isSelectionInv matches on this exact title.
     */
    static final String inventoryName = "Note Selection" + suffix;

    /**
     * Opens the selection UI
     * @param p Player to show to
     */
    static void show(Player p) {
        p.openInventory(getNotes());
    }

    private static Inventory getNotes() {
        if (cache == null) {
            // 27 slots make three rows; notes fill slots 0 to 24 and the last two stay empty.
            Inventory notes = Bukkit.createInventory(null, 27, inventoryName);
            for (int i=0; i <= 24; i++) {
                Note n = new Note(i);
                notes.setItem(i, createNote(n));
            }
            cache = notes;
        }
        return cache;
    }

    private static ItemStack createNote(Note note) {
        ItemStack ui = new ItemStack(Material.LEATHER_CHESTPLATE);
        // The hue is id/25, so id 24 gets 0.96 and stays distinct from id 0 at hue 0.
        Color javaColor = Color.getHSBColor(((float)note.getId())/25,1,1);
        LeatherArmorMeta meta = (LeatherArmorMeta) ui.getItemMeta();
        meta.setColor(org.bukkit.Color.fromRGB(javaColor.getRed(), javaColor.getGreen(), javaColor.getBlue()) );
        // The name looks like "F♯0", or "F 0" when not sharp; parseNoteName depends on this
        // layout.
        String name = ChatColor.WHITE + note.getTone().toString() + (note.isSharped() ? NoteBlockUI.sharp : NoteBlockUI.nat) + note.getOctave();
        meta.setDisplayName(name);
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        ui.setItemMeta(meta);
        return ui;
    }

    /**
     * Returns true if this inventory is the selection ui
     * @param inv Inventory to check
     * @return true if it's the selection ui, else false
     */
    static boolean isSelectionInv(Inventory inv) {
        return inv.getName().equals(inventoryName);
    }
}
