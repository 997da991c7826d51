/*
 * Reads the note byte from a note block's block entity data when a creative-mode click places it
 * from the cursor. It then sets the cursor item's display name from that note.
 */
package us.dalralix.noteblockui;

import net.minecraft.server.v1_11_R1.ItemStack;
import net.minecraft.server.v1_11_R1.NBTTagCompound;

import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class BlockPickListener_v1_11_R1 implements Listener {
    /**
     * Cancelled clicks never reach this handler, so no name is changed for them.
     */
    @EventHandler(ignoreCancelled = true)
    @SuppressWarnings("deprecation")
    public void onBlockPick(InventoryClickEvent e) {
        if(e.getClick() == ClickType.CREATIVE && e.getAction() == InventoryAction.PLACE_ALL && e.getCursor().getType() == Material.NOTE_BLOCK) {
            // The NMS copy is only read for its tag. All changes go to the Bukkit cursor item
            // instead.
            ItemStack stack = CraftItemStack.asNMSCopy(e.getCursor());
            NBTTagCompound nbt;
            // Stacks with no tag, or with a tag but no BlockEntityTag, are skipped and keep their
            // name.
            if (stack.hasTag() && (nbt=stack.getTag()) != null && nbt.hasKey("BlockEntityTag")) {
                byte b = stack.getTag().getCompound("BlockEntityTag").getByte("note");
                ItemMeta m = e.getCursor().getItemMeta();
                m.setDisplayName(NoteBlockUI.getNoteInfo(new Note(b)));
                // The meta is written back because the edited meta is only a copy until it is set.
                e.getCursor().setItemMeta(m);
            }
        }
    }
}
