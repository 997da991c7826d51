// Stand-in for the Bukkit server's console: loads the plugin and turns typed lines into a player's actions.
package standin;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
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
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
    private static final String USAGE = "usage: place|break|pick X Y Z | click X Y Z [left] [sneak] [feather]"
            + " | perm NODE | slot N [left|right] | close | quit | stop";
    private static final Map<String, Block> world = new HashMap<>();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        // plugin.yml's plain "key: value" lines read as properties.
        Properties yml = new Properties();
        yml.load(Console.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.setEnabled(true);

        PluginManager events = Bukkit.getServer().getPluginManager();
        Player steve = new Player("Steve");
        Inventory own = Bukkit.createInventory(steve, 36, "Inventory");
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            List<String> words = Arrays.asList(in.nextLine().trim().split(" +"));
            if (words.get(0).equals("stop")) break;
            try {
                switch (words.get(0)) {
                    case "place":
                        block(words).setType(Material.NOTE_BLOCK);
                        break;
                    case "break":
                        block(words).setType(Material.AIR);
                        break;
                    case "perm":
                        steve.permissions.add(words.get(1));
                        break;
                    case "click":
                        steve.sneaking = words.contains("sneak");
                        events.callEvent(new PlayerInteractEvent(steve, words.contains("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
                                words.contains("feather") ? new ItemStack(Material.FEATHER) : null, block(words)));
                        break;
                    case "slot":
                        int slot = Integer.parseInt(words.get(1));
                        Inventory clicked = steve.openInventory != null ? steve.openInventory : own;
                        InventoryClickEvent click = new InventoryClickEvent(steve, clicked, slot,
                                words.contains("right") ? ClickType.RIGHT : ClickType.LEFT, InventoryAction.PICKUP_ALL, null);
                        events.callEvent(click);
                        // An uncancelled click only empties the slot here; on a server, a pickup
                        // moves the item onto the cursor.
                        if (!click.isCancelled()) clicked.setItem(slot, null);
                        break;
                    case "close":
                        steve.closeInventory();
                        break;
                    case "pick":
                        ItemStack cursor = block(words).pick();
                        events.callEvent(new InventoryClickEvent(steve, own, 0, ClickType.CREATIVE, InventoryAction.PLACE_ALL, cursor));
                        ItemMeta meta = cursor.getItemMeta();
                        System.out.println("Picked item: " + (meta.hasDisplayName() ? meta.getDisplayName() : "no name"));
                        break;
                    case "quit":
                        steve.online = false;
                        events.callEvent(new PlayerQuitEvent(steve));
                        break;
                    default:
                        System.out.println(USAGE);
                }
            } catch (NumberFormatException | IndexOutOfBoundsException ex) {
                System.out.println(USAGE);
            }
            // One tick per typed line here; a running server ticks twenty times a second.
            Bukkit.getServer().tick();
        }
        events.disablePlugin(plugin);
    }

    // The block at the line's X Y Z; a place with no block holds air.
    private static Block block(List<String> words) {
        Location location = new Location(Integer.parseInt(words.get(1)), Integer.parseInt(words.get(2)), Integer.parseInt(words.get(3)));
        return world.computeIfAbsent(location.toString(), key -> new Block(location));
    }
}
