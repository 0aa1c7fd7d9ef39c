// Stand-in for Minecraft's ValueOutput over a CompoundTag.
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import net.minecraft.nbt.*;

public final class ValueOutput {
    private final CompoundTag tag;
    public ValueOutput(CompoundTag tag) { this.tag = tag; }
    public void putInt(String key, int value) { tag.putInt(key, value); }
    public void putDouble(String key, double value) { tag.put(key, value); }
    public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encode(value)); }
}
