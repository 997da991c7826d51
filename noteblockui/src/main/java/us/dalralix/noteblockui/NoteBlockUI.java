/*
 * Bukkit plugin entry point that intercepts right-clicks on note blocks by players who have
 * nbui.use and are not sneaking. Holding a feather plays the block and reports its note in chat.
 * Any other click stores the block's state in currentBlock under the player and opens SelectionUI.
 * UIListener reads that map when menu items are clicked and removes the entry when the menu
 * closes, and onQuit also removes it.
 */
package us.dalralix.noteblockui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.block.NoteBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NoteBlockUI extends JavaPlugin implements Listener {
    static Map<Player, NoteBlock> currentBlock = new HashMap<>();
    private static NoteBlockUI plugin = null;
    static final char nat = ' ';
    static final char sharp = '♯';

    public void onEnable() {
        if (plugin == null) plugin = this;
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new UIListener(), this);
        // The 1.11 server class is probed first. If neither probe finds its class, no block-pick
        // listener is registered.
        boolean is1_10 = false;
        boolean is1_11 = false;
        try {
            Class.forName("net.minecraft.server.v1_11_R1.ItemStack");
            is1_11 = true;
        } catch (ClassNotFoundException ex) {
            try {
                Class.forName("net.minecraft.server.v1_10_R1.ItemStack");
                is1_10 = true;
            } catch (ClassNotFoundException ex2) {
            }
        }
        if (is1_11) {
            getLogger().info("Server is 1.11, Enabling note block naming for block-picking.");
            getServer().getPluginManager().registerEvents(new BlockPickListener_v1_11_R1(), this);
        } else if (is1_10) {
            getLogger().info("Server is 1.10, Enabling note block naming for block-picking.");
            getServer().getPluginManager().registerEvents(new BlockPickListener_v1_10_R1(), this);
        }
    }

    public void onDisable() {
        for (Player p : currentBlock.keySet()) {
            if (p.isOnline()) p.closeInventory();
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onNoteBlockInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // The action check has to come first because getClickedBlock is only dependable for block
        // clicks; the later checks short-circuit on it.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK || p.isSneaking() || !p.hasPermission("nbui.use") || e.getClickedBlock().getType() != Material.NOTE_BLOCK) {
            return;
        }
        // Cancelling the event stops the vanilla right-click from changing the block's pitch.
        e.setCancelled(true);

        if (e.getItem() != null && e.getItem().getType() == Material.FEATHER) { //Play without menu.
            NoteBlock nb = (NoteBlock) e.getClickedBlock().getState();
            p.sendMessage("Note: " + NoteBlockUI.getNoteInfo(nb.getNote()));
            nb.play();
        } else {
            // The stored snapshot is written back later with update() when a note is picked in the
            // menu.
            currentBlock.put(p, (NoteBlock) e.getClickedBlock().getState());
            SelectionUI.show(p);
        }
    }

    static synchronized String getVersion() {
        if (Bukkit.getServer() == null) return null;
        String name = Bukkit.getServer().getClass().getPackage().getName();
        // For the package "org.bukkit.craftbukkit.v1_11_R1", this returns "v1_11_R1".
        return name.substring(name.lastIndexOf('.') + 1);
    }


    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        currentBlock.remove(e.getPlayer());
    }

    public static String getNoteInfo(Note note) {
        // For example, Note(1, F, true) gives "F♯ (12)", and a natural note gives only its tone
        // and id, such as "G (1)".
        return note.getTone().toString() + (note.isSharped() ? sharp : "") + " (" + note.getId() + ")";
    }

    static NoteBlockUI getPlugin() {
        return plugin;
    }
}
