// Stand-in for the 1.10 server's internals.
package net.minecraft.server.v1_10_R1;

import java.util.Map;

public class ItemStack {
    private final Map<String, ?> tag;

    public ItemStack(Map<String, ?> tag) {
        this.tag = tag;
    }

    public boolean hasTag() {
        return tag != null;
    }

    /**
     * Never null here; Minecraft returns null when untagged.
     */
    public NBTTagCompound getTag() {
        return new NBTTagCompound(tag);
    }
}
