/*
 * Drives the plugin through the shared Bukkit plugin manager. Each test fires interact,
 * inventory-click, close or quit events, then checks three things: what the player recorded in
 * order (messages, sounds, opened menus), the notes the block holds and has played, and
 * NoteBlockUI.currentBlock. The plugin and the manager are static and live for the whole class.
 * The plugin is enabled once before any test, because callEvent skips listeners whose plugin is
 * disabled. The player and the block are new for each test, while currentBlock and the manager's
 * listener list carry over from test to test.
 */
package us.dalralix.noteblockui;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class NoteBlockUITest {
    private static final NoteBlockUI plugin = new NoteBlockUI();
    private static final PluginManager events = Bukkit.getServer().getPluginManager();
    /**
     * JUnit builds a new test object for each test, so every test starts with a player who has
     * received nothing and has no open menu.
     */
    private final Player steve = new Player("Steve");
    private final Block block = noteBlock();

    @BeforeClass
    public static void enable() {
        plugin.setEnabled(true);
    }

    @Before
    public void allow() {
        // Without this node no menu opens, as noMenuForLeftClickSneakingNoPermissionOrOtherBlock
        // checks.
        steve.permissions.add("nbui.use");
    }

    private static Block noteBlock() {
        Block block = new Block(new Location(1, 2, 3));
        // Setting the type also resets the stored note to 0, so every test's block starts at F♯0.
        block.setType(Material.NOTE_BLOCK);
        return block;
    }

    private PlayerInteractEvent open(Block clicked) {
        return click(clicked, Action.RIGHT_CLICK_BLOCK, null);
    }

    private PlayerInteractEvent click(Block clicked, Action action, ItemStack item) {
        PlayerInteractEvent e = new PlayerInteractEvent(steve, action, item, clicked);
        // callEvent runs the handlers before it returns, so the caller can read the cancel flag
        // they left.
        events.callEvent(e);
        return e;
    }

    /**
     * The clicked item is read from the slot when the event is built, so the menu must already be
     * open.
     */
    private InventoryClickEvent slot(Inventory inventory, int slot, ClickType click) {
        InventoryClickEvent e = new InventoryClickEvent(steve, inventory, slot, click, InventoryAction.PICKUP_ALL, null);
        events.callEvent(e);
        return e;
    }

    /**
     * Imitates a creative pick: one PLACE_ALL click on slot 0 of a fresh 36-slot inventory,
     * carrying the picked item as cursor. The same stack is returned so a test can read any name a
     * listener gave it, and the manager is a parameter so a test can use its own.
     */
    private ItemStack pick(PluginManager manager, ItemStack cursor) {
        manager.callEvent(new InventoryClickEvent(steve, Bukkit.createInventory(steve, 36, "Inventory"), 0, ClickType.CREATIVE, InventoryAction.PLACE_ALL, cursor));
        return cursor;
    }

    @Test
    public void enableRegistersListenersAndThe1_11BlockPick() {
        // Exactly these three listeners, in this order; the list is shared across tests, so this
        // holds only while no other test leaves listeners added or missing.
        assertArrayEquals(new Class<?>[] {NoteBlockUI.class, UIListener.class, BlockPickListener_v1_11_R1.class},
                events.listeners.stream().map(Object::getClass).toArray());
    }

    @Test
    public void rightClickOpensTheMenu() {
        assertTrue(open(block).isCancelled());
        assertTrue(NoteBlockUI.currentBlock.containsKey(steve));
        List<String> r = steve.received;
        // One "opens" line plus one line per filled slot: 25 notes in slots 0 to 24 of 27, so
        // r.get(n + 1) shows slot n. A name such as §fF♯0 is five characters: a color code, then
        // the tone, the sharp sign and the octave.
        assertEquals(26, r.size());
        assertEquals(Arrays.asList("opens " + SelectionUI.inventoryName + ", 27 slots", "slot 0: §fF♯0 #FF0000", "slot 1: §fG 0 #FF3D00",
                "slot 11: §fF 0 #00FFA3", "slot 12: §fF♯1 #00FFE0", "slot 24: §fF♯2 #FF003D"),
                Arrays.asList(r.get(0), r.get(1), r.get(2), r.get(12), r.get(13), r.get(25)));
    }

    @Test
    public void noMenuForLeftClickSneakingNoPermissionOrOtherBlock() {
        // Each case on its own must leave the event uncancelled and send the player nothing.
        assertFalse(click(block, Action.LEFT_CLICK_BLOCK, null).isCancelled());
        steve.sneaking = true;
        assertFalse(open(block).isCancelled());
        steve.sneaking = false;
        steve.permissions.clear();
        assertFalse(open(block).isCancelled());
        steve.permissions.add("nbui.use");
        block.setType(Material.AIR);
        assertFalse(open(block).isCancelled());
        assertTrue(steve.received.isEmpty());
    }

    @Test
    public void featherPlaysWithoutMenu() {
        click(block, Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.FEATHER));
        // This is the only line received, so no menu opened.
        assertEquals(Arrays.asList("Note: F♯ (0)"), steve.received);
        assertEquals(Arrays.asList(new Note(0)), block.played);
    }

    @Test
    public void clickPreviewsPitch() {
        open(block);
        steve.received.clear();
        // Slot 5 holds note 5, so the preview pitch is 2^((5 - 12) / 12), about 0.667, heard at
        // the player's location 0 0 0.
        assertTrue(slot(steve.openInventory, 5, ClickType.LEFT).isCancelled());
        assertEquals(Arrays.asList("hears BLOCK_NOTE_HARP at 0 0 0, volume 4.0, pitch " + (float) Math.pow(2, -7 / 12.0)), steve.received);
    }

    @Test
    public void emptyMenuSlotsAreCancelledOtherInventoriesLeftAlone() {
        open(block);
        // Slot 25 is empty, yet the click is still cancelled, because every click in the menu is.
        assertTrue(slot(steve.openInventory, 25, ClickType.LEFT).isCancelled());
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(0, new ItemStack(Material.FEATHER));
        assertFalse(slot(chest, 0, ClickType.LEFT).isCancelled());
    }

    @Test
    public void rightClickSetsNoteOnTheLastClickedBlock() {
        Block first = noteBlock();
        open(first);
        open(block);
        steve.received.clear();
        // The second right click finds the same note, so it sends no message but still plays: one
        // message, two played notes.
        slot(steve.openInventory, 12, ClickType.RIGHT);
        slot(steve.openInventory, 12, ClickType.RIGHT);
        assertEquals(new Note(12), block.getState().getNote());
        // The first opened block keeps note 0, because the map holds only the last block per
        // player.
        assertEquals(new Note(0), first.getState().getNote());
        assertEquals(Arrays.asList("Set note to F♯ (12)"), steve.received);
        assertEquals(Arrays.asList(new Note(12), new Note(12)), block.played);
    }

    @Test
    public void lostBlockClosesMenuOneTickLater() {
        open(block);
        // Turning the block to air makes update() fail.
        block.setType(Material.AIR);
        steve.received.clear();
        slot(steve.openInventory, 12, ClickType.RIGHT);
        assertEquals(Arrays.asList("Can't find the note block you were editing."), steve.received);
        // The close is scheduled one tick later, so the menu is still open right after the click.
        assertNotNull(steve.openInventory);
        Bukkit.getServer().tick();
        assertNull(steve.openInventory);
    }

    @Test
    public void closeForgetsBlock() {
        open(block);
        // closeInventory fires InventoryCloseEvent through the same shared manager.
        steve.closeInventory();
        assertFalse(NoteBlockUI.currentBlock.containsKey(steve));
    }

    @Test
    public void quitForgetsBlock() {
        open(block);
        events.callEvent(new PlayerQuitEvent(steve));
        assertFalse(NoteBlockUI.currentBlock.containsKey(steve));
    }

    @Test
    public void disableClosesMenus() {
        open(block);
        events.disablePlugin(plugin);
        // disablePlugin dropped the plugin's listeners from the shared manager, so the plugin is
        // enabled again for the tests that run after this one.
        plugin.setEnabled(true);
        assertNull(steve.openInventory);
    }

    @Test
    public void pickedNoteBlockIsNamedAfterItsNoteOn1_11() {
        // The picked item carries note 0 in its tag, giving F♯ (0); a plain note-block item
        // without a tag stays unnamed.
        assertEquals("F♯ (0)", pick(events, block.pick()).getItemMeta().getDisplayName());
        assertFalse(pick(events, new ItemStack(Material.NOTE_BLOCK)).getItemMeta().hasDisplayName());
    }

    @Test
    public void pickedNoteBlockIsNamedAfterItsNoteOn1_10() {
        PluginManager server1_10 = new PluginManager();
        // A separate manager holding only the 1.10 listener; its events reach that listener only
        // while the plugin is enabled.
        server1_10.registerEvents(new BlockPickListener_v1_10_R1(), plugin);
        assertEquals("F♯ (0)", pick(server1_10, block.pick()).getItemMeta().getDisplayName());
    }

    @Test
    public void noteInfo() {
        // Id 7 is C♯ and id 1 is G; the number in brackets is the note id.
        assertEquals("C♯ (7)", NoteBlockUI.getNoteInfo(new Note(7)));
        assertEquals("G (1)", NoteBlockUI.getNoteInfo(new Note(1)));
    }

    @Test
    public void loreParsesToNote() {
        // Octave 1 times 12, plus F♯'s place 0 in the octave, gives id 12.
        assertEquals(new Note(12), UIListener.parseNoteLore(Arrays.asList("Octave: 1", "Tone: F#")));
    }

    @Test
    public void menuNamesParseBack() {
        open(block);
        for (int i = 0; i < 25; i++) {
            assertEquals(new Note(i), UIListener.parseNoteName(steve.openInventory.getItem(i).getItemMeta().getDisplayName()));
        }
    }

    @Test
    public void malformedNameOrLoreThrows() {
        // Six characters, one too many for parseNoteName's length check.
        assertThrows(IllegalArgumentException.class, () -> UIListener.parseNoteName("§fF♯10"));
        // "Octave:1" splits into one word, not two.
        assertThrows(IllegalArgumentException.class, () -> UIListener.parseNoteLore(Arrays.asList("Octave:1", "Tone: F#")));
    }
}
