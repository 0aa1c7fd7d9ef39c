// Stand-in for Minecraft's RegistryFriendlyByteBuf: values written, then read back in order.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();

    public void writeVarInt(int value) { values.add(value); }
    public void writeUtf(String value) { values.add(value); }
    public int readVarInt() { return (Integer) values.remove(); }
    public String readUtf() { return (String) values.remove(); }
}
