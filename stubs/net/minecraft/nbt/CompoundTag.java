// Stand-in for Minecraft's CompoundTag: numbers and codec-written JSON by name.
package net.minecraft.nbt;

import java.util.*;

public final class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Any object is stored here, where Minecraft takes only tags.
     */
    public void put(String key, Object value) { values.put(key, value); }
    public Optional<Object> get(String key) { return Optional.ofNullable(values.get(key)); }
    public void putInt(String key, int value) { values.put(key, value); }
    public Optional<Integer> getInt(String key) { return values.get(key) instanceof Number n ? Optional.of(n.intValue()) : Optional.empty(); }
    @Override public String toString() { return values.toString(); }
}
