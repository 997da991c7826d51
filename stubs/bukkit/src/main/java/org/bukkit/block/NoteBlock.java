// Stand-in for the Bukkit server API.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.Note;

// A snapshot of a note block: its note changes on the block only through update().
public class NoteBlock {
    private final Block block;
    private Note note;

    NoteBlock(Block block) {
        this.block = block;
        note = block.note;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;
    }

    public boolean update() {
        if (block.type != Material.NOTE_BLOCK) return false;
        block.note = note;
        return true;
    }

    public void play() {
        if (block.type != Material.NOTE_BLOCK) return;
        block.played.add(note);
        System.out.println("Note block at " + block.location + " plays note " + note.getId());
    }
}
