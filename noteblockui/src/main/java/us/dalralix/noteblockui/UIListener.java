package us.dalralix.noteblockui;

import java.util.List;

import javax.annotation.Nonnull;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.Sound;
import org.bukkit.block.NoteBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class UIListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onInvClick(InventoryClickEvent e) {
        if (!SelectionUI.isSelectionInv(e.getInventory())) return;

        // Cancelled so menu items can't be taken or moved, and nothing can be put in.
        e.setCancelled(true);
        // Clicks on empty slots end here.
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;


        ItemMeta meta = e.getCurrentItem().getItemMeta();
        if (!meta.hasDisplayName()) return; //We need this to get the note.

        // Throws IllegalArgumentException when the display name is not in the menu's note format.
        Note note = parseNoteName(meta.getDisplayName());
        final Player p = (Player) e.getWhoClicked();
        NoteBlock nb = NoteBlockUI.currentBlock.get(p);
        // A right click writes the note to the block. Any other click only previews the pitch to
        // the clicking player.
        if (e.getClick() == ClickType.RIGHT) {
            if (nb == null) return;
            if (!nb.getNote().equals(note)) { //Prevent update of the same note
                nb.setNote(note);
                // update() returns false when the block no longer matches the stored state.
                if (nb.update()) {
                    p.sendMessage("Set note to " + NoteBlockUI.getNoteInfo(note));
                } else {
                    // Closing is deferred one tick because Bukkit disallows closing an inventory
                    // inside its click handler.
                    new BukkitRunnable() {
                        public void run() {
                            p.closeInventory();
                        }
                    }.runTaskLater(NoteBlockUI.getPlugin(), 1);
                    p.sendMessage("Can't find the note block you were editing.");
                }
            }
            nb.play();
        } else {
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_HARP, 4, NotePitch.getPitch(note.getId()));
        }
    }

    @EventHandler
    public void onInvClose(InventoryCloseEvent e) {
        // Only selection menus closed by players drop the stored block.
        if (!SelectionUI.isSelectionInv(e.getInventory()) || !(e.getPlayer() instanceof Player)) return;

        System.out.println("NBUI Removed from map");
        NoteBlockUI.currentBlock.remove(e.getPlayer());
    }

    /**
     * Returns a Note based off of an Item's lore
     * @param lore List of Lore from a note item
     * @return Note from the lore
     * @throws IllegalArgumentException Thrown when the lore isn't formatted properly and can't get a note
     */
    public static Note parseNoteLore(@Nonnull List<String> lore) throws IllegalArgumentException  {
        // Expects two lines such as "Octave: 1" and "Tone: F#"; fewer lines throw
        // IndexOutOfBoundsException.
        String[] octaveLore = lore.get(0).split(" ");
        String[] toneLore = lore.get(1).split(" ");
        if(octaveLore.length != 2 || toneLore.length != 2) {
            throw new IllegalArgumentException("Incorrectly formatted lore!");
        }else {
            // A non-numeric octave throws NumberFormatException, a subclass of
            // IllegalArgumentException.
            int octave = Integer.parseInt(octaveLore[1]);
            Note.Tone tone = Note.Tone.valueOf(toneLore[1].substring(0, 1));
            return new Note(octave, tone, toneLore[1].substring(1).equals("#"));
        }
    }

    /**
     * Returns a Note based off of an Item's name
     * @param name Name from a note item
     * @return Note from the name
     * @throws IllegalArgumentException Thrown when the name isn't formatted properly and can't get a note
     */
    static Note parseNoteName(@Nonnull String name) throws IllegalArgumentException {
        if (name == null) throw new IllegalArgumentException();
        // The raw name must be 5 characters. After color codes are stripped, char 0 is the tone
        // letter, char 1 is the sharp character or a space, and char 2 is the octave digit. For
        // example, "C", then the sharp character, then "1" gives octave 1, tone C, sharped.
        if (name.length() != 5) throw new IllegalArgumentException();
        String nameStripped = ChatColor.stripColor(name);

        int octave = Integer.valueOf(nameStripped.substring(2, 3));
        Note.Tone tone = Note.Tone.valueOf(nameStripped.substring(0, 1));
        boolean sharp = nameStripped.charAt(1) == NoteBlockUI.sharp;

        return new Note(octave, tone, sharp);
    }
}
