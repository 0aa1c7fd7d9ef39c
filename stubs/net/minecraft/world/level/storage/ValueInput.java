// Stand-in for Minecraft's ValueInput over a CompoundTag.
package net.minecraft.world.level.storage;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.nbt.*;

public final class ValueInput {
    private final CompoundTag tag;
    public ValueInput(CompoundTag tag) { this.tag = tag; }
    public Optional<Integer> getInt(String key) { return tag.getInt(key); }
    public int getIntOr(String key, int fallback) { return getInt(key).orElse(fallback); }
    public double getDoubleOr(String key, double fallback) { return tag.get(key).map(v -> v instanceof Number n ? n.doubleValue() : fallback).orElse(fallback); }
    public <T> Optional<T> read(String key, Codec<T> codec) { return tag.get(key).filter(JsonElement.class::isInstance).map(v -> codec.decode((JsonElement) v)); }
}
