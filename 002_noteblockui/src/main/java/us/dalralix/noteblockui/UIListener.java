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

public class UIListener implements Listener {
    @EventHandler(ignoreCancelled = true)
    public void onInvClick(InventoryClickEvent e) {
        if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) return;
        // Every click while this view is open is cancelled, so nobody can take items out of the
        // shared inventory.
        if (!SelectionUI.isSelectionInv(e.getInventory())) return;
        e.setCancelled(true);
        ItemMeta meta = e.getCurrentItem().getItemMeta();
        if (!meta.hasDisplayName()) return;
        Note note = parseNoteName(meta.getDisplayName());
        Player p = (Player) e.getWhoClicked();
        // A right click sets the note on the block the player opened the UI from; any other click
        // only previews the pitch.
        if (e.getClick() == ClickType.RIGHT) {
            NoteBlock nb = NoteBlockUI.currentBlock.get(p);
            if(nb == null) return;
            // The block is updated and announced only when the note changes, but it plays either
            // way.
            if (!nb.getNote().equals(note)) {
                nb.setNote(note);
                nb.update();
                p.sendMessage("Set note to " + NoteBlockUI.getNoteInfo(note));
            }
            nb.play();
        } else {
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_HARP, 4, NotePitch.getPitch(note.getId()));
        }
    }

    @EventHandler
    public void onInvClose(InventoryCloseEvent e) {
        if (SelectionUI.isSelectionInv(e.getInventory()) && e.getPlayer() instanceof Player) {
            // Dropping the entry stops a later UI click from editing a stale block.
            NoteBlockUI.currentBlock.remove(e.getPlayer());
        }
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
    static Note parseNoteName(String name) throws IllegalArgumentException {
        // Five characters are a two-character color code plus tone, sharp marker and one octave
        // digit, for example "§fF♯0".
        if(name.length() != 5) throw new IllegalArgumentException();
        String nameStripped = ChatColor.stripColor(name);
        return new Note(Integer.valueOf(nameStripped.substring(2,3)),Note.Tone.valueOf(nameStripped.substring(0,1)),nameStripped.charAt(1)==('♯'));
    }
}
