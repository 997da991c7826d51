// Stand-in for the Bukkit server API.
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.inventory.ItemStack;

public class Block {
    // The notes this block has played, in order.
    public final List<Note> played = new ArrayList<>();
    final Location location;
    Material type = Material.AIR;
    Note note;

    public Block(Location location) {
        this.location = location;
    }

    public Material getType() {
        return type;
    }

    // A new block in this place: a note block starts at note 0.
    public void setType(Material type) {
        this.type = type;
        note = new Note(0);
    }

    public NoteBlock getState() {
        return new NoteBlock(this);
    }

    // The note-block item a creative player picks from this block, carrying a note block's NBT.
    public ItemStack pick() {
        ItemStack item = new ItemStack(Material.NOTE_BLOCK);
        if (type == Material.NOTE_BLOCK) {
            item.tag = Collections.singletonMap("BlockEntityTag", Collections.singletonMap("note", note.getId()));
        }
        return item;
    }
}
