// Stand-in for the 1.10 server's internals.
package net.minecraft.server.v1_10_R1;

import java.util.Map;

public class NBTTagCompound {
    private final Map<String, ?> values;

    NBTTagCompound(Map<String, ?> values) {
        this.values = values;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @SuppressWarnings("unchecked")
    public NBTTagCompound getCompound(String key) {
        return new NBTTagCompound((Map<String, ?>) values.get(key));
    }

    /**
     * A missing key throws here; Minecraft returns 0.
     */
    public byte getByte(String key) {
        return (Byte) values.get(key);
    }
}
